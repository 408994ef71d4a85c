/*
 * Renders and edits every setting the app exposes. These are a status card derived from the
 * application's framework state, two feature switches stored in the framework's settings, the
 * theme, the blocked-attempt history kept by AttemptLog, the alerts toggle, a diagnostics report
 * and outside links. Framework state is read only through NoLockApplication, where a null
 * featureSettings means no service is bound and a null scope is treated as nothing granted.
 * onCreate wires the listeners once and registers showFramework as the application's change
 * callback, which onDestroy removes. onResume re-reads all state that may change while the screen
 * is away, then marks the attempts seen.
 */
package com.example.nolockqs

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import com.example.nolockqs.databinding.ActivityMainBinding
import com.example.nolockqs.databinding.ItemAttemptBinding
import com.example.nolockqs.databinding.ItemFeatureBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.concurrent.thread

/** The settings screen: framework status, the two features, theme, blocked attempts, alerts,
 *  diagnostics and the support links. */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var log: AttemptLog
    /**
     * Casts on every access, so it throws ClassCastException if the manifest names a different
     * Application class.
     */
    private val app get() = application as NoLockApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before inflation, so the saved night mode is already in
        // effect for the first layout; JobsTest expects a stored dark theme to give MODE_NIGHT_YES
        // at launch.
        AppTheme.apply(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        log = AttemptLog(this)

        // versionName is nullable in PackageInfo, hence orEmpty when it is handed to diagnostics;
        // under the tests it is 1.0 and the label reads Version 1.0.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        binding.version.text = getString(R.string.version_format, versionName)

        // requestScope returns early when there is no service or nothing is missing, so the card
        // can stay clickable in every state.
        binding.statusCard.setOnClickListener { requestScope() }
        // first throws if AppTheme.get returns a value outside THEMES; AppThemeTest shows that an
        // unknown stored value such as sepia comes back as SYSTEM, which selects theme_system.
        binding.themeGroup.check(THEMES.entries.first { it.value == AppTheme.get(this) }.key)
        // Added after the initial check, so restoring the saved choice does not write it back; the
        // group also reports buttons being unchecked, which is ignored.
        binding.themeGroup.addOnButtonCheckedListener { _, id, checked ->
            if (checked) AppTheme.set(this, THEMES.getValue(id))
        }
        binding.clearHistory.setOnClickListener { confirmClear() }
        // Also fires when onResume assigns isChecked, which writes the stored value back
        // unchanged.
        binding.alertsSwitch.setOnCheckedChangeListener { _, on -> log.setAlertsEnabled(on) }
        binding.alertsRow.setOnClickListener {
            // With notifications allowed the row toggles the switch; otherwise it opens the system
            // notification page for this package and leaves the setting as it is.
            if (notificationsAllowed()) {
                binding.alertsSwitch.toggle()
            } else {
                startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName))
            }
        }
        binding.diagnosticsButton.setOnClickListener { showDiagnostics(versionName.orEmpty()) }
        binding.kofiButton.setOnClickListener { open(R.string.kofi_url) }
        binding.patreonButton.setOnClickListener { open(R.string.patreon_url) }
        binding.developerCard.setOnClickListener { open(R.string.developer_url) }

        // Lets the application push framework changes, such as a newly bound or dead service, to
        // this screen without waiting for onResume.
        app.onFeatureSettingsChanged = ::showFramework
    }

    override fun onResume() {
        super.onResume()
        // Attempts are rendered before markSeen, so the unseen count is reset only once the list
        // has been drawn; a later add then counts from 1 again.
        showFramework()
        showAttempts()
        log.markSeen()
        binding.alertsSwitch.isChecked = log.getAlertsEnabled()
        binding.alertsBody.setText(
            if (notificationsAllowed()) R.string.alerts_body else R.string.alerts_body_no_permission)
    }

    override fun onDestroy() {
        // Bound references to the same function on the same activity compare equal, so this clears
        // the callback only when it still points at this instance and leaves one set by another
        // MainActivity alone.
        if (app.onFeatureSettingsChanged == ::showFramework) app.onFeatureSettingsChanged = null
        super.onDestroy()
    }

    private fun notificationsAllowed() = NotificationManagerCompat.from(this).areNotificationsEnabled()

    /** The scope packages that the hooks need and are not granted yet. */
    private fun missingScope(): List<String> = SCOPE.keys.filter { it !in app.scope.orEmpty() }

    /**
     * Absent keys count as on; with no service the safe call yields null and the comparison with
     * true gives false.
     */
    private fun featureOn(key: String) = app.featureSettings?.getBoolean(key, true) == true

    /** Whether the hooks are loaded where they need to be and at least one feature is on. */
    private fun moduleActive() = app.featureSettings != null && missingScope().isEmpty() &&
        (featureOn(KEY_QS) || featureOn(KEY_POWER))

    private fun showFramework() {
        val missing = missingScope()
        val active = moduleActive()
        // Branch order matters: active implies a bound service and the full scope, so reaching
        // else means both are present and both features are off.
        val (title, body) = when {
            // Both features being off cannot reach this branch, because active needs at least one
            // of them on.
            active -> getString(R.string.status_active_title) to getString(when {
                !featureOn(KEY_POWER) -> R.string.status_active_body_qs
                !featureOn(KEY_QS) -> R.string.status_active_body_power
                else -> R.string.status_active_body
            })
            app.featureSettings == null ->
                getString(R.string.status_inactive_title) to getString(R.string.status_inactive_body)
            // Labels follow SCOPE's insertion order; with nothing granted, the body names System
            // UI, System Framework, as JobsTest expects.
            missing.isNotEmpty() -> getString(R.string.status_scope_title) to getString(
                R.string.status_scope_body,
                missing.joinToString(getString(R.string.scope_separator)) { getString(SCOPE.getValue(it)) })
            else -> getString(R.string.status_off_title) to getString(R.string.status_off_body)
        }
        binding.statusTitle.text = title
        binding.statusBody.text = body
        // Icon, card and text colours all depend on active alone, not on which branch produced the
        // text.
        binding.statusIcon.setImageResource(if (active) R.drawable.ic_shield_active else R.drawable.ic_shield_inactive)
        binding.statusCard.setCardBackgroundColor(
            getColor(if (active) R.color.status_active_container else R.color.status_inactive_container))
        val content = getColor(if (active) R.color.status_on_active_container else R.color.status_on_inactive_container)
        binding.statusTitle.setTextColor(content)
        binding.statusBody.setTextColor(content)

        showFeature(binding.quickSettings, KEY_QS, R.string.feature_qs_title, R.string.feature_qs_body, R.drawable.ic_quick_settings)
        showFeature(binding.powerMenu, KEY_POWER, R.string.feature_power_title, R.string.feature_power_body, R.drawable.ic_power_menu)
    }

    /**
     * Called for both rows on every showFramework, so it resets text, enabled state, checked
     * state, listener and colours from the current settings each time.
     */
    private fun showFeature(row: ItemFeatureBinding, key: String, title: Int, body: Int, icon: Int) {
        val settings = app.featureSettings
        val on = featureOn(key)
        row.featureTitle.setText(title)
        row.featureBody.setText(if (settings == null) R.string.switches_unavailable else body)
        row.featureIcon.setImageResource(icon)
        // Detached before isChecked is assigned; otherwise the assignment would fire the listener,
        // write the value back and re-enter showFramework, which calls this method again.
        row.featureSwitch.setOnCheckedChangeListener(null)
        // With no service the switch is disabled and, since featureOn then returns false, shows
        // off.
        row.featureSwitch.isEnabled = settings != null
        row.featureSwitch.isChecked = on
        row.featureSwitch.setText(if (on) R.string.feature_state_on else R.string.feature_state_off)
        // Writes into the settings object captured at render time, then showFramework redraws the
        // status card and both rows, including this switch's label and colours.
        row.featureSwitch.setOnCheckedChangeListener { _, checked ->
            settings?.edit { putBoolean(key, checked) }
            showFramework()
        }
        row.root.setCardBackgroundColor(getColor(if (on) R.color.feature_on_container else R.color.feature_off_container))
        val content = getColor(if (on) R.color.feature_on_content else R.color.feature_off_content)
        row.featureTitle.setTextColor(content)
        row.featureBody.setTextColor(content)
    }

    /**
     * Toasts before the request completes; a non-null error later shows as a second, longer toast,
     * and success shows nothing here. JobsTest expects the failure text com.android.systemui is
     * not installed when that package is absent.
     */
    private fun requestScope() {
        val missing = missingScope()
        if (app.featureSettings == null || missing.isEmpty()) return
        Toast.makeText(this, R.string.scope_request_sent, Toast.LENGTH_SHORT).show()
        app.requestScope(missing) { error ->
            if (error != null) {
                Toast.makeText(this, getString(R.string.scope_request_failed, error), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun showAttempts() {
        val attempts = log.attempts()
        // Example: 51 attempts give the summary 51 blocked attempts, the latest 50 shown, with 50
        // rows; the size is passed both as the plural quantity and as the first format argument.
        binding.attemptsSummary.text = when {
            attempts.isEmpty() -> getString(R.string.attempts_empty)
            attempts.size > SHOWN ->
                resources.getQuantityString(R.plurals.attempts_summary_latest, attempts.size, attempts.size, SHOWN)
            else -> resources.getQuantityString(R.plurals.attempts_summary, attempts.size, attempts.size)
        }
        // Cleared first because onResume and clearing both call this again, and rows are appended
        // to the container.
        binding.attemptsList.removeAllViews()
        for (attempt in attempts.take(SHOWN)) {
            val row = ItemAttemptBinding.inflate(layoutInflater, binding.attemptsList, true)
            // Kinds not in KINDS get a generic failed-lock icon and show the raw stored kind, for
            // example a|b.
            val kind = KINDS[attempt.kind]
            row.attemptIcon.setImageResource(kind?.second ?: R.drawable.ic_lock_failed)
            row.attemptKind.text = kind?.let { getString(it.first) } ?: attempt.kind
            row.attemptTime.text = DateUtils.formatDateTime(this, attempt.time,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        }
    }

    private fun confirmClear() {
        // Counted when the dialog opens, so the message names the size at that moment, such as
        // Delete 1 recorded attempt?
        val count = log.attempts().size
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.attempts_clear_title)
            .setMessage(resources.getQuantityString(R.plurals.attempts_clear_message, count, count))
            .setPositiveButton(R.string.attempts_clear) { _, _ ->
                log.clear()
                showAttempts()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Buttons get null listeners in the builder and real ones only once the report exists;
     * listeners set directly on the button views replace the dialog's own handler, so Copy and
     * Share do not close the dialog.
     */
    private fun showDiagnostics(version: String) {
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.diagnostics_title)
            .setMessage(R.string.diagnostics_working)
            .setPositiveButton(R.string.diagnostics_copy, null)
            .setNeutralButton(R.string.diagnostics_share, null)
            .setNegativeButton(R.string.diagnostics_close, null)
            .show()
        // getButton returns the buttons only after show(), which is why they are fetched here.
        val copy = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val share = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        copy.isEnabled = false
        share.isEnabled = false
        // Captured on the main thread before the worker starts, so the background build reads a
        // fixed snapshot instead of the application's live fields.
        val state = Diagnostics.AppState(
            version = version,
            moduleActive = moduleActive(),
            frameworkConnected = app.featureSettings != null,
            scope = app.scope,
            switches = mapOf(KEY_QS to featureOn(KEY_QS), KEY_POWER to featureOn(KEY_POWER)),
        )
        // Diagnostics.build runs on a plain background thread, and its result is posted back with
        // runOnUiThread before any view is touched.
        thread {
            val report = Diagnostics.build(applicationContext, state)
            runOnUiThread {
                dialog.setMessage(report)
                copy.isEnabled = true
                share.isEnabled = true
                copy.setOnClickListener {
                    getSystemService(ClipboardManager::class.java)
                        ?.setPrimaryClip(ClipData.newPlainText(getString(R.string.diagnostics_title), report))
                    Toast.makeText(this, R.string.diagnostics_copied, Toast.LENGTH_SHORT).show()
                }
                share.setOnClickListener {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.diagnostics_subject))
                        .putExtra(Intent.EXTRA_TEXT, report)
                    // Wrapped in a chooser with no title; JobsTest finds the send intent inside
                    // its EXTRA_INTENT.
                    startActivity(Intent.createChooser(send, null))
                }
            }
        }
    }

    /**
     * Takes a string resource holding the URL; when no app can view it, startActivity throws
     * ActivityNotFoundException and a toast is shown instead.
     */
    private fun open(url: Int) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.no_browser, Toast.LENGTH_SHORT).show()
        }
    }

    private companion object {
        /**
         * Keys in the framework settings; the same strings are passed to diagnostics, which prints
         * them as quick_settings: on and power_menu: off.
         */
        const val KEY_QS = "quick_settings"
        const val KEY_POWER = "power_menu"

        /** Rows shown at most; the summary then says that only the latest are listed. */
        const val SHOWN = 50

        /**
         * Maps each package to its label resource; the order here is the order in which missing
         * packages are named on the card.
         */
        val SCOPE = mapOf(
            "com.android.systemui" to R.string.scope_system_ui,
            "android" to R.string.scope_system_framework,
        )

        /**
         * Maps each toggle button id to a stored theme value; every value AppTheme.get can return
         * must appear here, or the lookup in onCreate throws.
         */
        val THEMES = mapOf(
            R.id.theme_system to AppTheme.SYSTEM,
            R.id.theme_light to AppTheme.LIGHT,
            R.id.theme_dark to AppTheme.DARK,
        )

        /**
         * Maps each stored attempt kind to its label and icon resources.
         */
        val KINDS = mapOf(
            "failed_face" to (R.string.kind_failed_face to R.drawable.ic_kind_face),
            "failed_fingerprint" to (R.string.kind_failed_fingerprint to R.drawable.ic_kind_fingerprint),
            "wrong_password" to (R.string.kind_wrong_password to R.drawable.ic_kind_password),
            "wrong_pattern" to (R.string.kind_wrong_pattern to R.drawable.ic_kind_pattern),
            "wrong_pin" to (R.string.kind_wrong_pin to R.drawable.ic_kind_pin),
        )
    }
}
