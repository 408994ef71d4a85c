/*
 * Keeps attempts as one newline-joined string of "time|kind" lines, capped at the newest 500, next
 * to an unseen counter that add raises and markSeen or clear removes. Status reports are stored
 * per process under two key prefixes with the process name appended: one string of layer lines and
 * one timestamp. Every reader parses the stored strings again on each call.
 */
package com.example.nolockqs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/** Device-protected store for the attempt log, the alerts switch and the per-process hook
 *  status reports.
 *
 *  Device-protected storage is direct-boot aware, so attempts and status are also recorded
 *  before the first unlock after a reboot. */
class AttemptLog(context: Context) {

    /** One recorded attempt: when it happened and what kind it was. */
    data class Attempt(val time: Long, val kind: String)

    /** A hook process status report: the layers it reported as active, and when. */
    data class Status(val time: Long, val layers: List<String>)

    /**
     * This storage area is separate from the normal credential-protected one, so a context without
     * this call opens a different file.
     */
    val prefs: SharedPreferences = context.createDeviceProtectedStorageContext()
        .getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** Newest first. */
    fun attempts(): List<Attempt> =
        prefs.getString(KEY_ENTRIES, null).orEmpty()
            .lineSequence()
            .mapNotNull { line ->
                val time = line.substringBefore('|').toLongOrNull() ?: return@mapNotNull null
                /**
                 * The kind is everything after the first bar, so a kind containing '|' survives
                 * intact; a line whose leading part is not a number is skipped.
                 */
                Attempt(time, line.substringAfter('|'))
            }
            .toList()
            .asReversed()

    /** Appends one attempt and returns the new unseen count. */
    fun add(attempt: Attempt): Int {
        // Blank lines are dropped, so an empty store gives a list holding only the new line.
        val lines = prefs.getString(KEY_ENTRIES, null).orEmpty().lines()
            .filter { it.isNotBlank() } + "${attempt.time}|${attempt.kind}"
        // With 500 stored lines plus the new one there are 501, and takeLast drops the oldest to
        // keep 500.
        val trimmed = lines.takeLast(MAX_ENTRIES)
        val unseen = prefs.getInt(KEY_UNSEEN, 0) + 1
        // commit writes synchronously, so the stored count matches the returned value before the
        // caller uses it.
        prefs.edit(commit = true) {
            putString(KEY_ENTRIES, trimmed.joinToString("\n"))
            putInt(KEY_UNSEEN, unseen)
        }
        return unseen
    }

    fun clear() {
        // The alerts switch and the status reports are kept.
        prefs.edit { remove(KEY_ENTRIES); remove(KEY_UNSEEN) }
    }

    /** Zeroes the unseen count without touching the entries. */
    fun markSeen() {
        prefs.edit { remove(KEY_UNSEEN) }
    }

    /** Whether alerts are enabled. On by default. */
    fun getAlertsEnabled(): Boolean = prefs.getBoolean(KEY_ALERTS, true)

    fun setAlertsEnabled(value: Boolean) {
        prefs.edit { putBoolean(KEY_ALERTS, value) }
    }

    /** Records the layers that [process] just reported as loaded. */
    fun saveStatus(process: String, status: Status) {
        prefs.edit {
            // The layers are joined with newlines so status can split them back; blank layers are
            // filtered out there.
            putString(KEY_STATUS_LAYERS + process, status.layers.joinToString("\n"))
            putLong(KEY_STATUS_TIME + process, status.time)
        }
    }

    /** The last report from [process], or null when it never reported. */
    fun status(process: String): Status? {
        val raw = prefs.getString(KEY_STATUS_LAYERS + process, null) ?: return null
        // If layers exist without a time entry, the time reads as 0.
        val time = prefs.getLong(KEY_STATUS_TIME + process, 0L)
        return Status(time, raw.lines().filter { it.isNotBlank() })
    }

    private companion object {
        const val FILE = "attempt_log"
        const val KEY_ENTRIES = "entries"
        const val KEY_UNSEEN = "unseen"
        const val KEY_ALERTS = "alerts_enabled"
        const val KEY_STATUS_LAYERS = "status_layers_"
        const val KEY_STATUS_TIME = "status_time_"
        const val MAX_ENTRIES = 500
    }
}
