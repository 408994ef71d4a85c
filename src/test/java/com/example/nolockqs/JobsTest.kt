/*
 * Drives MainActivity through Robolectric for each job the user sees: version and theme at start,
 * the status card and scope request, the feature switches, the theme choice, the attempt list and
 * clearing it, alerts, diagnostics and links. It also covers the AttemptLog and ServiceUtils calls
 * made outside the screen. The tests expect the application to be connected to a framework service
 * at launch with nothing in scope, so helpers from Framework.kt bind new services, kill them or
 * install packages to move between states. idle() runs main-thread work such as service death and
 * scope callbacks before each assertion that depends on it.
 */
package com.example.nolockqs

import android.app.NotificationManager
import android.app.UiModeManager
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButtonToggleGroup
import io.github.libxposed.service.ServiceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** One test for each job of the app, driven from the screen where it has one. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    private val app = RuntimeEnvironment.getApplication() as NoLockApplication
    private val log = AttemptLog(app)

    /**
     * setup() runs create, start and resume, so onResume has already drawn the status and the
     * attempts and marked them seen.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Both rows include the same layout, so the switch is looked up inside the row by its shared
     * id.
     */
    private fun MainActivity.featureSwitch(row: Int) =
        requireViewById<View>(row).requireViewById<CompoundButton>(R.id.feature_switch)

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun startShowsVersionAndAppliesSavedTheme() {
        // Written straight into app_settings under theme before launch, where this test expects
        // AppTheme to read it.
        app.getSharedPreferences("app_settings", 0).edit().putString("theme", AppTheme.DARK).commit()
        val activity = launch()
        assertEquals("Version 1.0", activity.text(R.id.version))
        val uiMode = shadowOf(activity.getSystemService(UiModeManager::class.java))
        assertEquals(UiModeManager.MODE_NIGHT_YES, uiMode.applicationNightMode)
    }

    @Test
    fun statusCardFollowsTheFramework() {
        val activity = launch()
        // Connected but with no scope, the card shows the scope title and names both missing
        // packages in SCOPE order.
        assertEquals(app.getString(R.string.status_scope_title), activity.text(R.id.status_title))
        assertTrue(activity.text(R.id.status_body).contains("System UI, System Framework"))
        // Killing a newly bound service and idling delivers the death; featureSettings becomes
        // null and the callback redraws the card as inactive.
        bindService(app).die()
        idle()
        assertEquals(app.getString(R.string.status_inactive_title), activity.text(R.id.status_title))
    }

    @Test
    fun cardRequestsTheMissingScope() {
        val activity = launch()
        // The first click fails because no scope package is installed, and the failure toast
        // arrives only after idle.
        activity.requireViewById<View>(R.id.status_card).performClick()
        idle()
        assertEquals("Scope request failed: com.android.systemui is not installed", ShadowToast.getTextOfLatestToast())
        install(app)
        // With the packages installed, the sent toast appears at once, and the approval delivered
        // on idle makes the card active.
        activity.requireViewById<View>(R.id.status_card).performClick()
        assertEquals(app.getString(R.string.scope_request_sent), ShadowToast.getTextOfLatestToast())
        idle()
        assertEquals(app.getString(R.string.status_active_title), activity.text(R.id.status_title))
    }

    @Test
    fun featureSwitchesWriteTheFrameworkSettings() {
        // Installing and granting the full scope before launch leaves the switches enabled and the
        // module active.
        install(app)
        idle()
        app.requestScope(SCOPE) {}
        val activity = launch()
        val quickSettings = activity.featureSwitch(R.id.quick_settings)
        assertTrue(quickSettings.isChecked)
        // Turning quick settings off writes false, and the redraw leaves only the power menu
        // active.
        quickSettings.performClick()
        assertFalse(app.featureSettings!!.getBoolean("quick_settings", true))
        assertEquals(app.getString(R.string.feature_state_off), activity.featureSwitch(R.id.quick_settings).text)
        assertEquals(app.getString(R.string.status_active_body_power), activity.text(R.id.status_body))
        bindService(app).die()
        idle()
        // After the service dies, the switches are disabled and their body text says they are
        // unavailable.
        assertFalse(activity.featureSwitch(R.id.power_menu).isEnabled)
        assertEquals(app.getString(R.string.switches_unavailable),
            activity.requireViewById<View>(R.id.power_menu).requireViewById<TextView>(R.id.feature_body).text)
    }

    @Test
    fun themeChoiceIsSavedAndApplied() {
        app.getSharedPreferences("app_settings", 0).edit().putString("theme", AppTheme.LIGHT).commit()
        val activity = launch()
        // The saved light theme selects its button; clicking dark stores DARK and applies night
        // mode YES.
        assertEquals(R.id.theme_light, activity.requireViewById<MaterialButtonToggleGroup>(R.id.theme_group).checkedButtonId)
        activity.requireViewById<View>(R.id.theme_dark).performClick()
        assertEquals(AppTheme.DARK, AppTheme.get(app))
        val uiMode = shadowOf(activity.getSystemService(UiModeManager::class.java))
        assertEquals(UiModeManager.MODE_NIGHT_YES, uiMode.applicationNightMode)
    }

    @Test
    fun attemptsAreListedNewestFirstAndMarkedSeen() {
        // The attempts are added at 1000 and 2000, so failed_face is listed first; launch marks
        // both seen, so the next add returns 1.
        log.add(AttemptLog.Attempt(1_000, "wrong_pin"))
        log.add(AttemptLog.Attempt(2_000, "failed_face"))
        val activity = launch()
        assertEquals("2 blocked attempts", activity.text(R.id.attempts_summary))
        val first = activity.requireViewById<ViewGroup>(R.id.attempts_list).getChildAt(0)
        assertEquals(app.getString(R.string.kind_failed_face), first.requireViewById<TextView>(R.id.attempt_kind).text)
        assertEquals(1, log.add(AttemptLog.Attempt(3_000, "wrong_pin")))
    }

    @Test
    fun summarySaysWhenOnlyTheLatestAreShown() {
        // Times 0 to 50 give 51 entries, one above the 50-row limit, so the summary switches to
        // the latest form and only 50 rows are inflated.
        repeat(51) { log.add(AttemptLog.Attempt(it.toLong(), "wrong_pin")) }
        val activity = launch()
        assertEquals("51 blocked attempts, the latest 50 shown", activity.text(R.id.attempts_summary))
        assertEquals(50, activity.requireViewById<ViewGroup>(R.id.attempts_list).childCount)
    }

    @Test
    fun clearHistoryAsksThenEmptiesTheList() {
        log.add(AttemptLog.Attempt(1_000, "wrong_pin"))
        val activity = launch()
        // The dialog message counts the single entry; confirming empties the log and the rows and
        // shows the empty summary.
        activity.requireViewById<View>(R.id.clear_history).performClick()
        val dialog = latestDialog()
        assertEquals("Delete 1 recorded attempt?", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(log.attempts().isEmpty())
        assertEquals(0, activity.requireViewById<ViewGroup>(R.id.attempts_list).childCount)
        assertEquals(app.getString(R.string.attempts_empty), activity.text(R.id.attempts_summary))
    }

    @Test
    fun alertsSwitchAndPermissionText() {
        // With notifications blocked, the body warns about it; clicking the switch itself, not its
        // row, still toggles alerts from the default on to off.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = launch()
        assertEquals(app.getString(R.string.alerts_body_no_permission), activity.text(R.id.alerts_body))
        activity.requireViewById<View>(R.id.alerts_switch).performClick()
        assertFalse(log.getAlertsEnabled())
    }

    @Test
    fun diagnosticsReportIsBuiltThenCopiedAndShared() {
        val activity = launch()
        activity.requireViewById<View>(R.id.diagnostics_button).performClick()
        val dialog = latestDialog()
        val message = dialog.findViewById<TextView>(android.R.id.message)!!
        assertEquals(app.getString(R.string.diagnostics_working), message.text.toString())
        // Waits up to 200 rounds of 50 ms for the background report, idling each round so the
        // posted runOnUiThread block runs; the finished report starts with NoLockQS.
        repeat(200) { if (!message.text.startsWith("NoLockQS")) { Thread.sleep(50); idle() } }
        val report = message.text.toString()
        // Connected with an empty scope, so the module is reported inactive.
        assertTrue(report, report.contains("Version 1.0\nModule active: false, framework connected: true"))
        assertTrue(report.contains("## Root"))
        // Copy puts the exact report text on the clipboard and shows a toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(report, clip.getItemAt(0).text)
        assertEquals(app.getString(R.string.diagnostics_copied), ShadowToast.getTextOfLatestToast())
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // Share starts a chooser whose EXTRA_INTENT carries the report and the subject.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(report, send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(app.getString(R.string.diagnostics_subject), send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun linksOpenOrSayNoBrowser() {
        val activity = launch()
        activity.requireViewById<View>(R.id.kofi_button).performClick()
        assertEquals(app.getString(R.string.kofi_url), shadowOf(activity).nextStartedActivity.dataString)
        // From here on, startActivity throws ActivityNotFoundException for intents that nothing
        // resolves, which open turns into the no-browser toast.
        shadowOf(app).checkActivities(true)
        activity.requireViewById<View>(R.id.developer_card).performClick()
        assertEquals(app.getString(R.string.no_browser), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storeCallsOfTheHooks() {
        // add returns the unseen count, 1 then 2, and the diagnostics report repeats that total.
        assertEquals(1, log.add(AttemptLog.Attempt(1_000, "wrong_pin")))
        assertEquals(2, log.add(AttemptLog.Attempt(2_000, "wrong_pin")))
        log.saveStatus("system_ui", AttemptLog.Status(5_000, listOf("keyguard", "qs")))
        assertEquals(AttemptLog.Status(5_000, listOf("keyguard", "qs")), log.status("system_ui"))
        val state = Diagnostics.AppState("1.0", true, true, SCOPE, emptyMap())
        assertTrue(Diagnostics.build(app, state).contains("blocked attempts logged: 2"))
    }

    @Test
    fun serviceUtilsCalls() {
        // combineHash gives 31 times the first hash plus the second: 31 × 1 + 2 = 33.
        assertEquals(33, ServiceUtils.combineHash(1, 2))
        // describe uses the class's simple name and pairs each ;-separated name with the value at
        // the same index.
        assertEquals("JobsTest[a=1, b=x]", ServiceUtils.describe(arrayOf<Any>(1, "x"), JobsTest::class.java, "a;b"))
        var closed = false
        // close accepts a plain AutoCloseable and calls close on it.
        ServiceUtils.close(AutoCloseable { closed = true })
        assertTrue(closed)
    }
}
