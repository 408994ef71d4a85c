/*
 * Checks the text Diagnostics.build produces for the app section, the per-process hook reports and
 * the root section, using statuses saved through AttemptLog.
 */
package com.example.nolockqs

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The framework counts as connected exactly when a scope list is given; module active is
     * always false here.
     */
    private fun report(scope: List<String>?, switches: Map<String, Boolean> = emptyMap()) =
        Diagnostics.build(app, Diagnostics.AppState("1.0", false, scope != null, scope, switches))

    @Test
    fun appSection() {
        // A null scope and an empty scope both print as unknown.
        assertTrue(report(null).contains("Scope: unknown\n"))
        assertTrue(report(emptyList()).contains("Scope: unknown\n"))
        val report = report(SCOPE, mapOf("quick_settings" to true, "power_menu" to false))
        assertTrue(report, report.contains("Scope: com.android.systemui, android\nquick_settings: on\npower_menu: off\n"))
    }

    @Test
    fun hookReportsPresentOrMissing() {
        // Only system_server has a saved status, so System Framework shows its report time and
        // indented layers while System UI reports none.
        AttemptLog(app).saveStatus("system_server", AttemptLog.Status(0, listOf("power menu")))
        val report = report(SCOPE)
        assertTrue(report, report.contains("System UI: no report since the app was installed\n"))
        assertTrue(report.contains("System Framework, reported "))
        assertTrue(report.contains(":\n  power menu\n"))
    }

    @Test
    fun rootNoticeWithoutRoot() {
        val report = report(SCOPE)
        // Without root the section says so, and the master switch section is left out.
        assertTrue(report, report.contains("## Root\nNot available"))
        assertTrue(!report.contains("## Master switch"))
    }
}
