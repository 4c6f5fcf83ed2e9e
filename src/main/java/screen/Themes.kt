package screen

/** A colour theme of the app. */
sealed class AppTheme(val dark: Boolean)

object DarkTheme : AppTheme(true)

object LightTheme : AppTheme(false)
