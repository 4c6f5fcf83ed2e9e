// Stand-in for androidx.navigation.NavBackStackEntry: destination, arguments, lifecycle state and its ViewModel store.
package navigation;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import navigation.impl.LifecycleHolder;

public class BackStackEntry implements ViewModelStoreOwner {
    public final Destination destination;
    public final LifecycleHolder lifecycle;
    public final Impl impl;
    private final ViewModelStore viewModelStore = new ViewModelStore();

    public BackStackEntry(Destination destination, Bundle arguments, Lazy<?> defaultFactory) {
        this.destination = destination;
        this.lifecycle = new LifecycleHolder(arguments);
        this.impl = new Impl(this, defaultFactory);
    }

    /**
     * Always gives this entry's own store, unlike androidx.navigation, which throws until the
     * entry is on the controller's back stack with a store provider.
     */
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    // Stand-in for NavBackStackEntryImpl: whether saved state is attached, the lifecycle state, the default factory.
    public static final class Impl {
        public boolean isCreated;
        public final LifecycleState lifecycle = new LifecycleState();
        public final BackStackEntry entry;
        public final Lazy<?> defaultFactory;

        Impl(BackStackEntry entry, Lazy<?> defaultFactory) {
            this.entry = entry;
            this.defaultFactory = defaultFactory;
        }
    }

    public static final class LifecycleState {
        public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    }
}
