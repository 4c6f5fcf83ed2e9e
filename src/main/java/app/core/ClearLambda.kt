/*
 * Suspending action that clears the owner's data source; the coroutine scope it receives goes
 * unused.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ClearLambda(
    private val owner: ScopeHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataSource = owner.dataSource
        dataSource.clear()
    }
}
