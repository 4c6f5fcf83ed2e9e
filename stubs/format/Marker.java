// Stand-in for the receiver of the date-time format library's always-true predicate.
package format;

public final class Marker {
}
