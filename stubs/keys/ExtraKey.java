// Stand-in for the chart library's extra-store key (compared by identity).
package keys;

public final class ExtraKey {
}
