/*
 * Watches uiState, ignores changes that leave the KeySelector(20, 0) key the same, and fetches
 * entries again through LabelFetchLambda kind 1, collected by StartupCollector kind 2.
 */
package app.core

import app.select.KeySelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.transformLatest

class RefreshLambda(
    private val owner: StartupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // transformLatest cancels the previous fetch as soon as the key changes.
        val flow = owner.uiState.distinctUntilChangedBy(KeySelector(20, 0)).transformLatest(LabelFetchLambda(owner, 1))
        flow.collect(StartupCollector(owner, 2))
    }
}
