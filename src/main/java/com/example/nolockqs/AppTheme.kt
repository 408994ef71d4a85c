/*
 * Stores a theme choice in private shared preferences and turns it into a UiModeManager
 * application night mode. set saves the value and then applies it. apply with no argument reads
 * the saved value through get, so a missing or unknown value ends up following the device.
 */
package com.example.nolockqs

import android.app.UiModeManager
import android.content.Context
import androidx.core.content.edit

/** The app theme setting.
 *
 *  The app follows the device dark mode unless the user overrides it here.
 *  [apply] sets the application night mode. */
object AppTheme {

    const val SYSTEM = "system"
    const val LIGHT = "light"
    const val DARK = "dark"

    private const val FILE = "app_settings"
    private const val KEY_THEME = "theme"

    fun get(context: Context): String {
        val value = prefs(context).getString(KEY_THEME, SYSTEM)
        // A stored value other than the two constants, such as "sepia", reads back as SYSTEM.
        return if (value == LIGHT || value == DARK) value else SYSTEM
    }

    fun set(context: Context, theme: String) {
        // Any string is saved as given; apply maps anything but LIGHT or DARK to automatic.
        prefs(context).edit { putString(KEY_THEME, theme) }
        apply(context, theme)
    }

    fun apply(context: Context, theme: String = get(context)) {
        val mode = when (theme) {
            LIGHT -> UiModeManager.MODE_NIGHT_NO
            DARK -> UiModeManager.MODE_NIGHT_YES
            else -> UiModeManager.MODE_NIGHT_AUTO
        }
        // If the service is null nothing happens; any exception from the call is discarded.
        runCatching {
            context.getSystemService(UiModeManager::class.java)?.setApplicationNightMode(mode)
        }
    }

    private fun prefs(context: Context) =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
}
