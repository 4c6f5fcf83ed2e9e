// Stand-in for the compiler's outlined string concatenation helpers.
package platform;

public final class Format {
    public static String prefix(String before, int value, String after) {
        return before + value + after;
    }

    public static String build(Object prefix, Object name, String suffix) {
        return String.valueOf(prefix) + name + suffix;
    }
}
