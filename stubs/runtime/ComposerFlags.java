// Stand-in for the UI toolkit's updateChangedFlags: the stand-in composer ignores the flags, so they pass unchanged.
package runtime;

public final class ComposerFlags {
    public static int updateChanged(int flags) {
        return flags;
    }
}
