/*
 * Tells whether the configuration's night-mode bits say night is on.
 */
@file:JvmName("DarkTheme")

package util

import android.content.res.Configuration

fun isDarkTheme(configuration: Configuration): Boolean =
    (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
