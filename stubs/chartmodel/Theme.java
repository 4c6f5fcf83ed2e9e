// Stand-in for the chart library's model producer, handed through to the chart sections.
package chartmodel;

public final class Theme {
}
