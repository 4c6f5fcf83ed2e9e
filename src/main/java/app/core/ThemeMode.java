package app.core;

import java.util.List;

/** Theme choices, in the order of the labels shown for them. */
public enum ThemeMode {
    SYSTEM, LIGHT, DARK;

    public static final List<ThemeMode> entries = List.of(values());
}
