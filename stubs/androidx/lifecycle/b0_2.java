// Stand-in for ViewModelProvider.Factory under its shrunk name.
package androidx.lifecycle;

public interface b0_2 extends ViewModelProvider.Factory {
}
