package screen;

import app.sound.picker.SummaryFormatter;

/** Statistics screen state; formatter gives the chart marker its label. */
public final class DefaultStateFactory {
    public final SummaryFormatter formatter = new SummaryFormatter();

    public DefaultStateFactory(boolean asDuration) {
        formatter.formatAsDuration = asDuration;
    }
}
