package screen

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Start-up work of the label screen: publishes the stored labels, again after each change (read off the main thread). */
class ScreenStartTask(
    private val viewModel: ScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.labels.labels().collect { viewModel.state.value = ScreenState(it) }
    }
}
