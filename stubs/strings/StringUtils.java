// Stand-in for the Kotlin text helpers trim and File.extension (substringAfterLast('.')).
package strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String extension(String name, String missingValue) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? missingValue : name.substring(dot + 1);
    }
}
