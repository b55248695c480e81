/*
 * Checks that the logger's session id stays the same while one of two activities stops, and still
 * after the last one stops. It also checks that the id is replaced once an activity starts again
 * after the app has gone to the background.
 */
package com.telvilia.mobile.logger

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppSessionTest {
    @After
    fun tearDown() {
        Molly.release()
    }

    @Test
    fun sessionIdIsKeptInForegroundAndRenewedWhenTheAppReturnsFromBackground() {
        val molly = Molly.create(RuntimeEnvironment.getApplication(), Configuration())!!
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val sessionId = molly.getSessionId()

        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        assertEquals(sessionId, molly.getSessionId())

        // Every activity is now stopped, and the id still holds until an activity comes back.
        second.pause().stop()
        assertEquals(sessionId, molly.getSessionId())

        // Starting an activity after all have stopped counts as a return from the background,
        // which yields a new id.
        second.start()
        assertNotEquals(sessionId, molly.getSessionId())
    }
}
