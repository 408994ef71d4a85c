/*
 * Checks AttemptLog's stored format, size limit, unseen counter and per-process status against
 * Robolectric's shared preferences, which start empty for each test.
 */
package com.example.nolockqs

import androidx.core.content.edit
import com.example.nolockqs.AttemptLog.Attempt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttemptLogTest {
    private val log = AttemptLog(RuntimeEnvironment.getApplication())

    @Test
    fun readsNewestFirstSkipsBadLinesAndKeepsBarsInKinds() {
        // Lines are time|kind split at the first bar: not a time|x and the empty line are dropped,
        // 2|a|b becomes time 2 with kind a|b, and results come newest first.
        log.prefs.edit(commit = true) { putString("entries", "1|wrong_pin\nnot a time|x\n\n2|a|b") }
        assertEquals(listOf(Attempt(2, "a|b"), Attempt(1, "wrong_pin")), log.attempts())
    }

    @Test
    fun keepsTheNewest500() {
        // Times 0 to 500 are added; only the oldest, time 0, is dropped, leaving 500 down to 1.
        repeat(501) { log.add(Attempt(it.toLong(), "wrong_pin")) }
        val attempts = log.attempts()
        assertEquals(500, attempts.size)
        assertEquals(500L, attempts.first().time)
        assertEquals(1L, attempts.last().time)
    }

    @Test
    fun unseenCountRisesUntilSeenOrCleared() {
        // add returns the unseen count; markSeen resets it without removing entries, and clear
        // empties both the list and the count but keeps the alerts setting.
        log.add(Attempt(1, "wrong_pin"))
        assertEquals(2, log.add(Attempt(2, "wrong_pin")))
        log.markSeen()
        assertEquals(2, log.attempts().size)
        assertEquals(1, log.add(Attempt(3, "wrong_pin")))
        log.setAlertsEnabled(false)
        log.clear()
        assertEquals(emptyList<Attempt>(), log.attempts())
        assertEquals(false, log.getAlertsEnabled())
        assertEquals(1, log.add(Attempt(4, "wrong_pin")))
    }

    @Test
    fun statusPerProcessWithAndWithoutTime() {
        assertNull(log.status("system_ui"))
        // Empty layer names are dropped on save, and a process with only a layers key reads back
        // with time 0.
        log.saveStatus("system_ui", AttemptLog.Status(7, listOf("keyguard", "", "qs")))
        assertEquals(AttemptLog.Status(7, listOf("keyguard", "qs")), log.status("system_ui"))
        assertNull(log.status("system_server"))
        log.prefs.edit(commit = true) { putString("status_layers_system_server", "power") }
        assertEquals(AttemptLog.Status(0, listOf("power")), log.status("system_server"))
    }
}
