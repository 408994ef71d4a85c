/*
 * Tracks the Xposed framework service for the app. Bind and death callbacks publish the remote
 * "features" preferences and the module scope on the main thread, then fire
 * onFeatureSettingsChanged. requestScope asks the bound service for more scope.
 */
package com.example.nolockqs

import android.app.Application
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import io.github.libxposed.service.XposedService
import io.github.libxposed.service.XposedServiceHelper

class NoLockApplication : Application(), XposedServiceHelper.OnServiceListener {
    private val mainHandler = Handler(Looper.getMainLooper())

    var featureSettings: SharedPreferences? = null
        private set
    var scope: List<String>? = null
        private set
    /**
     * Runs on the main thread after each bind, death or approved scope request, so callers can
     * re-read featureSettings and scope there.
     */
    var onFeatureSettingsChanged: (() -> Unit)? = null

    private var service: XposedService? = null

    override fun onCreate() {
        super.onCreate()
        XposedServiceHelper.registerListener(this)
    }

    override fun onServiceBind(service: XposedService) {
        // If either lookup throws, that value stays null and the bind still completes.
        val settings = runCatching { service.getRemotePreferences("features") }.getOrNull()
        val activeScope = runCatching { service.scope }.getOrNull()
        // All fields are written only on the main looper, so main-thread readers see a consistent
        // set.
        mainHandler.post {
            this.service = service
            featureSettings = settings
            scope = activeScope
            onFeatureSettingsChanged?.invoke()
        }
    }

    override fun onServiceDied(service: XposedService) {
        mainHandler.post {
            this.service = null
            featureSettings = null
            scope = null
            onFeatureSettingsChanged?.invoke()
        }
    }

    // onResult gets null on approval, otherwise an error message (empty when no service is bound)
    fun requestScope(packages: List<String>, onResult: (String?) -> Unit) {
        // The local copy lets the listener keep using this service even if the field is cleared
        // later.
        val framework = service
        if (framework == null) {
            onResult("")
            return
        }
        val listener = object : XposedService.OnScopeEventListener {
            override fun onScopeRequestApproved(approved: List<String>) {
                // Re-reads the whole scope rather than appending approved, so the cached list
                // mirrors the framework.
                val activeScope = runCatching { framework.scope }.getOrNull()
                mainHandler.post {
                    scope = activeScope
                    onFeatureSettingsChanged?.invoke()
                    onResult(null)
                }
            }

            override fun onScopeRequestFailed(message: String) {
                mainHandler.post { onResult(message) }
            }
        }
        // A synchronous throw reports its message, or an empty one, on the calling thread, not
        // posted to main like the callbacks.
        runCatching { framework.requestScope(packages, listener) }.onFailure {
            onResult(it.message.orEmpty())
        }
    }
}
