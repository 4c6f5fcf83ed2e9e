package app.settings

// coroutine: push permission flag update
class SetPermissionFlagJob(private val owner: PermissionState, private val granted: Boolean) {
    suspend operator fun invoke() {
        // Pushes the raw flag with no status mapping, unlike SetPermissionGrantedJob.
        owner.store.push(FlagSetter(value = granted))
    }
}
