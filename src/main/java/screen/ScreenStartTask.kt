package screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Start-up work of the label screen: reads the labels off the main thread and publishes them. */
class ScreenStartTask(
    private val viewModel: ScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = withContext(Dispatchers.IO) { viewModel.labels.labels() }
        viewModel.state.value = ScreenState(items)
    }
}
