package settings;

/**
 * Grouping of the history chart; stored by name.
 */
public enum HistoryIntervalType {
    DAYS, WEEKS, MONTHS
}
