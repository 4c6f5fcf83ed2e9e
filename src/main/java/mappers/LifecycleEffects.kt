@file:JvmName("LifecycleEffects")

package mappers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import runtime.Composer
import runtime.ComposerKt

/** Calls onEvent with each lifecycle event of owner while this stays in the composition. */
fun ObserveLifecycle(owner: LifecycleOwner, onEvent: (Lifecycle.Event) -> Any?, composer: Composer, changed: Int) {
    val ownerChanged = composer.changedInstance(owner)
    if (ownerChanged || composer.rememberedValue() === ComposerKt.Empty) {
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }
        owner.lifecycle.addObserver(observer)
        // The composer cancels a remembered effect's job when its slot is replaced or dropped.
        val registration = Job()
        registration.invokeOnCompletion { owner.lifecycle.removeObserver(observer) }
        composer.updateRememberedValue(Composer.Effect(registration))
    }
}
