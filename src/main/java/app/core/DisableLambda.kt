/*
 * Suspending action that updates the owner's data source through a BoolConfigCopier of kind 2
 * carrying the given flag.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class DisableLambda(
    private val owner: ScopeHolder,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataSource = owner.dataSource
        dataSource.update(BoolConfigCopier(enabled, 2))
    }
}
