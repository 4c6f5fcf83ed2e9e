package settings;

/**
 * The period the stats overview covers; stored by name.
 */
public enum OverviewDurationType {
    TODAY, THIS_WEEK, THIS_MONTH, TOTAL
}
