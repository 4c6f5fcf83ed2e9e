// Stand-in for the lifecycle KTX statics under their shrunk name: viewModelScope, savedStateHandlesVM.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class T_2 {
    private T_2() {
    }

    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    // One saved-state-handles view model per owner, kept in the owner's ViewModelStore.
    public static synchronized Object g(f0_2 owner) {
        ViewModelStore store = owner.getViewModelStore();
        String key = "androidx.lifecycle.internal.SavedStateHandlesVM";
        ViewModel viewModel = store.get(key);
        if (viewModel == null) {
            viewModel = new SavedStateHandlesVM();
            store.put(key, viewModel);
        }
        return viewModel;
    }

    public static final class SavedStateHandlesVM extends ViewModel {
    }
}
