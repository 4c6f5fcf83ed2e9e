package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Start-up task: the labels for the synced flag of the settings. */
class StartupTaskN(private val viewModel: StartupViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CollectStateLambda(viewModel).invoke(scope)
}

/** Start-up task: the settings key the state follows. */
class StartupTaskO(private val viewModel: StartupViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CollectJobLambda(viewModel).invoke(scope)
}

/** Start-up task: the entries of the labels in the state. */
class StartupTaskS(private val viewModel: StartupViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RefreshLambda(viewModel).invoke(scope)
}
