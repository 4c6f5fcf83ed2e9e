package settings;

import java.util.Locale;

/** The locale the chart formatters use. */
public final class AppLocale {
    public final Locale locale;

    public AppLocale(Locale locale) {
        this.locale = locale;
    }
}
