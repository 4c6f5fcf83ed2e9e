// Stand-in for the background-work library's system clock; callers only need an instance.
package y2;

public final class A_2 {
}
