package app.settings

// coroutine: push permission update with GRANTED or DENIED status
class SetPermissionGrantedJob(private val granted: Boolean, private val owner: PermissionState) {
    suspend operator fun invoke() {
        // Every false maps to DENIED; no other status is pushed here.
        val status = if (granted) PermissionStatus.GRANTED else PermissionStatus.DENIED
        owner.store.push(PermissionSetter(status = status))
    }
}
