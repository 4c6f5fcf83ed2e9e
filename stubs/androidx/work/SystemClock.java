// Stand-in for the background-work library's system clock; callers only need an instance.
package androidx.work;

public final class SystemClock {
}
