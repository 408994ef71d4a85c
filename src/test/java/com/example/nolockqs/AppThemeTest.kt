/*
 * Checks that AppTheme.set both stores a choice and applies the matching application night mode
 * through UiModeManager, and that get maps an unrecognised stored value to SYSTEM.
 */
package com.example.nolockqs

import android.app.UiModeManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reads the night mode last applied to UiModeManager, as recorded by Robolectric.
     */
    private fun nightMode() = shadowOf(app.getSystemService(UiModeManager::class.java)).applicationNightMode

    @Test
    fun unknownStoredValueFollowsTheDevice() {
        AppTheme.set(app, "sepia")
        assertEquals(AppTheme.SYSTEM, AppTheme.get(app))
        assertEquals(UiModeManager.MODE_NIGHT_AUTO, nightMode())
    }

    @Test
    fun eachChoiceSetsItsNightMode() {
        // SYSTEM comes last, so the loop also shows that leaving DARK resets the mode to AUTO.
        for ((theme, mode) in listOf(AppTheme.LIGHT to UiModeManager.MODE_NIGHT_NO,
            AppTheme.DARK to UiModeManager.MODE_NIGHT_YES, AppTheme.SYSTEM to UiModeManager.MODE_NIGHT_AUTO)) {
            AppTheme.set(app, theme)
            assertEquals(theme, AppTheme.get(app))
            assertEquals(mode, nightMode())
        }
    }
}
