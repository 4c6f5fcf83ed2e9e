package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import runtime.Composer;

/** The "add custom sound" row of the sound list; clicking it calls onAddSound. */
public final class StartupTaskO implements Function3 {
    public final int kind;
    public final Function0 onAddSound;

    public StartupTaskO(int kind, Function0 onAddSound) {
        this.kind = kind;
        this.onAddSound = onAddSound;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ((Composer) composer).node("Button", "Add custom sound").onClick = onAddSound;
        return Unit.INSTANCE;
    }
}
