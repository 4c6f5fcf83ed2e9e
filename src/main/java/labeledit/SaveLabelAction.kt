package labeledit

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.LabelItem

/** Saves the label (a label with the same name is replaced); the label list follows the store. */
@Suppress("UNUSED_PARAMETER")
class SaveLabelAction(private val viewModel: LabelViewModel, private val label: LabelItem, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.store.insert(label)
    }
}
