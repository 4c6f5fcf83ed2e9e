package settings;

/**
 * What the stats overview counts; stored by name.
 */
public enum OverviewType {
    TIME, SESSIONS
}
