package app.sound.picker;

/** Source of the current date for the chart's x-axis labels; only handed through here. */
public interface DateProvider {
}
