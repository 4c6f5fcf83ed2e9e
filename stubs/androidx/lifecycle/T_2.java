// Stand-in for the lifecycle KTX statics under their shrunk name: lifecycleScope, viewModelScope, savedStateHandlesVM.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class T_2 {
    private T_2() {
    }

    public static CoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    private static final java.util.Map<Object, SavedStateHandlesVM> HANDLES = new java.util.WeakHashMap<>();

    // One saved-state-handles view model per owner.
    public static synchronized Object g(f0_2 owner) {
        return HANDLES.computeIfAbsent(owner, o -> new SavedStateHandlesVM());
    }

    public static final class SavedStateHandlesVM extends ViewModel {
    }
}
