// Stand-in for lifecycle-viewmodel-savedstate's SavedStateHandleSupport (not served): an owner's savedStateHandlesVM.
package androidx.lifecycle;

public final class SavedStateHandleSupport {
    private SavedStateHandleSupport() {
    }

    // One saved-state-handles view model per owner, kept in the owner's ViewModelStore.
    public static synchronized Object getSavedStateHandlesVM(ViewModelStoreOwner owner) {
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
