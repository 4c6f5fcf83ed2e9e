// Stand-in for WindowInsetsControllerCompat's implementation base: light status / navigation bar appearance.
package k4;

public abstract class b_2 {
    // Light status bar (dark icons).
    public abstract void j();

    // Light navigation bar (dark icons).
    public abstract void t();

    // Light appearance off for both bars.
    public abstract void u();
}
