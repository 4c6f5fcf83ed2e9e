package app.sound.picker;

import keys.ExtraKey;

/** Keys of the extras stored with the chart data. */
public final class ChartKeys {
    public static final ExtraKey items = new ExtraKey();
    public static final ExtraKey labels = new ExtraKey();
    public static final ExtraKey provider = new ExtraKey();
    public static final ExtraKey locale = new ExtraKey();
    public static final ExtraKey formatter = new ExtraKey();
}
