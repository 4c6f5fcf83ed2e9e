/*
 * A zero-argument callback that stores the ThemeMode at a fixed position of ThemeMode.entries into
 * a Compose MutableState, so each invoke selects the same mode.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexStateUpdater implements Function0 {
    /**
     * Captured at construction and checked only when invoke runs.
     */
    public final int index;
    public final MutableState themeMode;

    public IndexStateUpdater(final int index, final MutableState themeMode) {
        super();
        this.index = index;
        this.themeMode = themeMode;
    }

    @Override
    public final Object invoke() {
        // index must lie in 0 to entries.size - 1, or get throws IndexOutOfBoundsException.
        this.themeMode.setValue((ThemeMode) ThemeMode.entries.get(this.index));

        return Unit.INSTANCE;
    }
}
