package main

import H2.c_2
import com.apps.adrcotfas.goodtime.MainActivity

/** Keeps the splash drawn until the first settings have reached the activity's state. */
class SplashKeepCondition(private val activity: MainActivity) : c_2.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = !SettingsSyncBlock.hasLoaded(activity)
}
