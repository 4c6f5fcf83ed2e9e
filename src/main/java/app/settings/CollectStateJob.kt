/*
 * Sends the owner's store state to a StateCollector, skipping states whose permission is
 * unchanged.
 */
package app.settings

import kotlinx.coroutines.flow.distinctUntilChangedBy

class CollectStateJob(private val owner: PermissionState) {
    suspend operator fun invoke() {
        owner.store.state
            .distinctUntilChangedBy { it.permission }
            .collect(StateCollector(owner = owner))
    }
}
