// Stand-in for the date-time format library's table of powers of ten.
package numbers;

public final class Powers {
    public static final int[] OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
}
