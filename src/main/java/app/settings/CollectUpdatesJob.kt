/*
 * Sends the owner's state updates to an UpdateCollector, skipping those whose kickoff value is
 * unchanged.
 */
package app.settings

import kotlinx.coroutines.flow.distinctUntilChangedBy

class CollectUpdatesJob(private val owner: PermissionState) {
    suspend operator fun invoke() {
        owner.state.updates
            .distinctUntilChangedBy(MutablePermissionState::kickoff)
            .collect(UpdateCollector(owner = owner))
    }
}
