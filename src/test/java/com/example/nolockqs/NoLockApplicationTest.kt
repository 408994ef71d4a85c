/*
 * Checks NoLockApplication's service lifecycle and scope requests. It covers how bind and death
 * change featureSettings, scope and the onFeatureSettingsChanged count, and which error string
 * each requestScope outcome passes to its callback.
 */
package com.example.nolockqs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NoLockApplicationTest {
    private val app = RuntimeEnvironment.getApplication() as NoLockApplication
    private var changes = 0
    private val results = mutableListOf<String?>()

    init {
        // JUnit creates a new instance per test, so the counter starts at zero and is registered
        // before each test touches the application.
        app.onFeatureSettingsChanged = { changes++ }
    }

    @Test
    fun bindAndDeathReachTheMainThread() {
        val service = bindService(app)
        assertNotNull(app.featureSettings)
        assertEquals(emptyList<String>(), app.scope)
        // Once bound, scope is an empty list rather than null, and the callback has fired twice.
        assertEquals(2, changes)
        // Death is handled on the main thread: the state survives until the looper idles, then
        // featureSettings and scope are null and the callback fires once more.
        service.die()
        assertNotNull(app.featureSettings)
        idle()
        assertNull(app.featureSettings)
        assertNull(app.scope)
        assertEquals(3, changes)
    }

    @Test
    fun requestScopeWithoutService() {
        bindService(app).die()
        idle()
        // With no service, the callback gets an empty string, a non-null result that MainActivity
        // would treat as a failure.
        app.requestScope(SCOPE) { results += it }
        assertEquals(listOf(""), results)
    }

    @Test
    fun requestScopeApprovedOrFailed() {
        idle()
        install(app, listOf("android"))
        // An approved request passes null and adds the package to scope; a request naming an
        // uninstalled package fails and leaves scope unchanged.
        app.requestScope(listOf("android")) { results += it }
        idle()
        assertEquals(listOf("android"), app.scope)
        app.requestScope(SCOPE) { results += it }
        idle()
        assertEquals(listOf(null, "com.android.systemui is not installed"), results)
        assertEquals(listOf("android"), app.scope)
    }

    @Test
    fun requestScopeOnAServiceThatThrows() {
        bindService(app).die()
        // Without idling, the application still holds the dead service, so the call fails at once
        // with the service-died message.
        app.requestScope(SCOPE) { results += it }
        assertEquals(listOf("The framework service died"), results)
    }
}
