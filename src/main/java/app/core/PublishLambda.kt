/*
 * Suspending action that updates the owner's data source with an EntryEditor of kind 1 wrapping
 * the target record.
 */
package app.core

import app.settings.ConfigRecord
import kotlinx.coroutines.CoroutineScope

class PublishLambda(
    private val owner: ScopeHolder,
    private val target: ConfigRecord,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataSource = owner.dataSource
        dataSource.update(EntryEditor(1, target))
    }
}
