package main

import androidx.core.splashscreen.SplashScreen
import com.apps.adrcotfas.goodtime.MainActivity

/** Keeps the splash drawn until the first settings have reached the activity's state. */
class SplashKeepCondition(private val activity: MainActivity) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = !SettingsSyncBlock.hasLoaded(activity)
}
