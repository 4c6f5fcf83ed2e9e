// Stand-in for the Kotlin text helpers trim and File.extension (substringAfterLast('.')): hands on to kotlin-stdlib.
package strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String extension(String name, String missingValue) {
        return StringsKt.substringAfterLast(name, '.', missingValue);
    }
}
