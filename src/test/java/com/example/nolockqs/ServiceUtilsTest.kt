/*
 * Plain JUnit checks of ServiceUtils' hashing, description and close helpers, run with no Android
 * runtime.
 */
package com.example.nolockqs

import io.github.libxposed.service.ServiceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executors
import java.util.concurrent.ForkJoinPool

class ServiceUtilsTest {
    @Test
    fun nullHashesAsZero() {
        // Nulls hash as 0 in 31 × first + second, so a null first leaves the second hash and a
        // null second leaves 31 times the first.
        assertEquals("a".hashCode(), ServiceUtils.combineHash(null, "a"))
        assertEquals(31 * "a".hashCode(), ServiceUtils.combineHash("a", null))
    }

    @Test
    fun emptyDescriptionHasNoFields() {
        // With no names and no values, only the class name and empty brackets remain.
        assertEquals("ServiceUtilsTest[]", ServiceUtils.describe(arrayOf(), ServiceUtilsTest::class.java, ""))
    }

    @Test
    fun closeEachKind() {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { Thread.sleep(100) }
        // Closing an executor shuts it down and waits, so the task sleeping 100 ms has finished by
        // the check.
        ServiceUtils.close(executor)
        assertTrue(executor.isTerminated)
        // The common pool is passed to close yet stays running, since ForkJoinPool ignores
        // shutdown of its common pool.
        ServiceUtils.close(ForkJoinPool.commonPool())
        assertFalse(ForkJoinPool.commonPool().isShutdown)
        // A type close does not handle, and a null passed to rejectUnknown, both throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { ServiceUtils.close("text") }
        assertThrows(IllegalArgumentException::class.java) { ServiceUtils.rejectUnknown(null) }
    }
}
