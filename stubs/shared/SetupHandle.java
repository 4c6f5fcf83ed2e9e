// Stand-in for WindowInsetsControllerCompat.Impl as the dialog sees it: two fixed system-bar settings.
package shared;

public interface SetupHandle {
    // Status bars lose their light (dark-icon) appearance.
    void enable();

    // Navigation bars lose their light (dark-icon) appearance.
    void disable();
}
