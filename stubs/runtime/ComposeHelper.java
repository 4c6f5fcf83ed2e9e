// Stand-in for the UI toolkit's effect and state helpers: updateChangedFlags, rememberCoroutineScope, LaunchedEffect, mutableStateOf.
package runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ComposeHelper {
    public static int updateChangedFlags(int flags) {
        return flags;
    }

    public static Object rememberCoroutineScope(CoroutineContext context, Composer composer) {
        return CoroutineScopeKt.plus(composer.scope, context);
    }

    /** Launches block after the pass (on Main) the first time and whenever key changes; the previous run is cancelled. */
    public static void LaunchedEffect(Composer composer, Object key, Function2 block) {
        boolean changed = composer.changed(key);
        Object effect = composer.rememberedValue();
        if (changed || effect == ComposerKt.Empty) {
            composer.updateRememberedValue(new Composer.Effect(
                    BuildersKt.launch(composer.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, block)));
        }
    }

    public static androidx.compose.runtime.SnapshotMutableStateImpl<Object> mutableStateOf(Object value) {
        return new androidx.compose.runtime.SnapshotMutableStateImpl<>(value);
    }
}
