/*
 * Pushes a PermissionResetter that requires confirmation into the owner's store.
 */
package app.settings

// coroutine: push permission reset
class ResetPermissionJob(private val owner: PermissionState) {
    suspend operator fun invoke() {
        owner.store.push(PermissionResetter(requireConfirmation = true))
    }
}
