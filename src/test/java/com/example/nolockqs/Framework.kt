/*
 * Test helpers that bind a framework service to the application, install scope packages in
 * Robolectric's package manager, and drain the main looper.
 */
package com.example.nolockqs

import android.content.pm.PackageInfo
import android.os.Looper
import io.github.libxposed.service.XposedService
import io.github.libxposed.service.XposedServiceHelper
import org.robolectric.Shadows.shadowOf

/** Binds a new stand-in service to [app] as the framework would, and hands it back to the test. */
fun bindService(app: NoLockApplication): XposedService {
    lateinit var bound: XposedService
    // by app forwards every listener call to the application; only onServiceBind is overridden, to
    // keep the service for the caller.
    XposedServiceHelper.registerListener(object : XposedServiceHelper.OnServiceListener by app {
        override fun onServiceBind(service: XposedService) {
            bound = service
            app.onServiceBind(service)
        }
    })
    // The bind is delivered on the main looper, so without idling, bound would be unset and
    // reading it would throw.
    idle()
    return bound
}

val SCOPE = listOf("com.android.systemui", "android")

fun install(app: NoLockApplication, packages: List<String> = SCOPE) {
    // Scope requests fail for packages that are not installed, as NoLockApplicationTest shows.
    for (name in packages) shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name })
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()
