package app.settings

/** Notification permission state, stored under SettingsKeys.permissionStatus as its code. */
enum class PermissionStatus(val code: Int) {
    NOT_ASKED(0),
    GRANTED(1),
    DENIED(2);

    companion object {
        val byCode: Map<Int, PermissionStatus> = entries.associateBy { it.code }
    }
}
