package preferences

/** The settings the activity's window and theme follow. */
data class Settings(
    @JvmField val showWhenLocked: Boolean = false,
    @JvmField val keepScreenOn: Boolean = false,
    @JvmField val keepScreenOnActive: Boolean = false,
    @JvmField val amoled: Boolean = false,
    @JvmField val alarmOverlay: Boolean = false,
    @JvmField val darkTheme: Boolean = false,
    @JvmField val dynamicColor: Boolean = false,
)
