package com.example.nolockqs

import android.content.Context
import android.os.Build
import android.text.format.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** Builds the diagnostics report.
 *
 *  Gathers device and build details, the app state, the alerts setting, the attempt count
 *  and the hook status reports. With root, it also reads the master switch property, the
 *  status bar disable flags and the last NoLockQS log lines in a single root shell call.
 *
 *  Blocking; call off the main thread. */
object Diagnostics {

    /** The app-internal inputs to the report. */
    class AppState(
        val version: String,
        val moduleActive: Boolean,
        val frameworkConnected: Boolean,
        val scope: List<String>?,
        val switches: Map<String, Boolean>,
    )

    /** Upper bound for the root call, in seconds. */
    private const val ROOT_TIMEOUT_S = 15L

    /** Last NoLockQS lines taken from the system log buffer. */
    private const val LOG_LINES = 200

    /**
     * Builds a plain-text report one section at a time: build fields, the caller's AppState, the
     * alerts flag and attempt count from AttemptLog, then the stored status for two process keys.
     * One su call then runs three commands separated by "echo ---" lines. Its output is split on
     * that marker into the master switch, the flags and the log sections. When the call returns
     * null, a single Root notice takes their place.
     */
    fun build(context: Context, state: AppState): String = buildString {
        val log = AttemptLog(context)
        val now = System.currentTimeMillis()

        // now is only used in this header line.
        appendLine("NoLockQS diagnostics, ${formatTime(context, now)}")
        appendLine()

        appendLine("## Device")
        appendLine("${Build.MANUFACTURER} ${Build.MODEL} (${Build.DEVICE})")
        appendLine("Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT}), " +
                "build ${Build.ID}, patch ${Build.VERSION.SECURITY_PATCH}")
        appendLine(Build.FINGERPRINT)
        appendLine()

        appendLine("## App")
        appendLine("Version ${state.version}")
        appendLine("Module active: ${state.moduleActive}, framework connected: ${state.frameworkConnected}")
        // A null scope and an empty list both print "unknown".
        appendLine("Scope: ${state.scope?.joinToString().orEmpty().ifEmpty { "unknown" }}")
        for ((key, on) in state.switches) {
            appendLine("$key: ${if (on) "on" else "off"}")
        }
        val alerts = log.getAlertsEnabled()
        // The count parses the whole stored log, so it is at most 500.
        appendLine("Alerts: ${if (alerts) "on" else "off"}, blocked attempts logged: ${log.attempts().size}")
        appendLine()

        appendLine("## Hooks")
        // Each key is read with AttemptLog.status. A null result means no layers were ever saved
        // under that key in this storage.
        for ((process, label) in listOf("system_ui" to "System UI", "system_server" to "System Framework")) {
            val report = log.status(process)
            if (report == null) {
                appendLine("$label: no report since the app was installed")
            } else {
                appendLine("$label, reported ${formatTime(context, report.time)}:")
                for (layer in report.layers) appendLine("  $layer")
            }
        }
        appendLine()

        // One root call for all system sections, split by a marker line.
        val system = runAsRoot(
            "getprop persist.sys.nolockqs.enabled; echo ---; " +
                "dumpsys statusbar | grep -iE 'disable' | head -n 40; echo ---; " +
                "logcat -d -v time -s NoLockQS:V | tail -n $LOG_LINES",
        )
        if (system == null) {
            appendLine("## Root")
            appendLine("Not available, or not granted to NoLockQS. Grant root to include the log.")
        } else {
            // Padding with three empty strings and then take(3) always gives three parts. For
            // example, output "1\n---\n" splits into ["1\n", ""] and pads to ["1\n", "", ""]. Any
            // part after the third is dropped.
            val (master, flags, logLines) = system.split("---\n").let { (it + listOf("", "", "")).take(3) }
            appendLine("## Master switch (persist.sys.nolockqs.enabled)")
            // An unset property makes getprop print an empty line, which trims to empty and shows
            // the fallback text.
            appendLine(master.trim().ifEmpty { "not set (on)" })
            appendLine()
            appendLine("## Status bar disable flags")
            appendLine(flags.trim().ifEmpty { "none reported" })
            appendLine()
            appendLine("## Log (last $LOG_LINES lines)")
            appendLine(logLines.trim().ifEmpty {
                "No NoLockQS lines in the log buffer. It may have rotated: restart the phone, " +
                    "then make a new report."
            })
        }
    }

    /**
     * Prints the date and then the time, using the user's locale and 12 or 24 hour setting.
     */
    private fun formatTime(context: Context, millis: Long): String =
        DateFormat.getDateFormat(context).format(Date(millis)) + " " +
                DateFormat.getTimeFormat(context).format(Date(millis))

    /** Runs a shell snippet as root and returns its output, or null without root, on timeout
     *  or on any error. stderr is folded into the output. */
    private fun runAsRoot(command: String): String? = runCatching {
        // The whole snippet goes to su as one -c argument, so the semicolons and pipes are read by
        // the root shell.
        val process = ProcessBuilder("su", "-c", command)
            .redirectErrorStream(true)
            .start()
        // Drain concurrently: waitFor before reading would deadlock on a full pipe.
        val out = StringBuilder()
        // Reads until the process closes its output. Because stderr is merged, error text lands in
        // the same buffer.
        val reader = Thread { out.append(process.inputStream.bufferedReader().readText()) }
        reader.start()
        // waitFor returns false if su is still running after 15 seconds; the process is then
        // killed and the result is null.
        if (!process.waitFor(ROOT_TIMEOUT_S, TimeUnit.SECONDS)) {
            process.destroyForcibly()
            return@runCatching null
        }
        // Once the process has exited the pipe reaches end of stream, so the reader normally
        // finishes; the join waits at most one second.
        reader.join(1000L)
        // Without the marker the script never ran: su missing, denied, or killed.
        out.toString().takeIf { it.contains("---") }
    }.getOrNull()
}
