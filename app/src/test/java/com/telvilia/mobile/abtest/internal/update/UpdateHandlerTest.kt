/*
 * Checks the periodic AB list refresh under Robolectric's paused main looper. The fake factory
 * builds requests that only record the callback they are called with, so the number of recorded
 * callbacks equals the number of requests made.
 */
package com.telvilia.mobile.abtest.internal.update

import com.telvilia.mobile.abtest.dto.ABTestItem
import com.telvilia.mobile.abtest.request.ABTestRequest
import com.telvilia.mobile.abtest.request.ABTestRequestFactory
import com.telvilia.mobile.abtest.request.ABTestResponseCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UpdateHandlerTest {
    private val callbacks = mutableListOf<ABTestResponseCallback>()

    private val factory = object : ABTestRequestFactory {
        override fun create(): ABTestRequest = object : ABTestRequest {
            override fun call(callback: ABTestResponseCallback) {
                callbacks.add(callback)
            }
        }
    }

    private val callback = object : ABTestResponseCallback {
        override fun success(result: List<ABTestItem>) {}

        override fun fail(e: Exception) {}
    }

    @Test
    fun requestsTheListOnceEachIntervalUntilStopped() {
        val handler = UpdateHandler(factory, callback, 60_000L)

        // start schedules the first request one interval ahead rather than at once, so idling the
        // looper without advancing time makes no request.
        handler.start()
        ShadowLooper.idleMainLooper()
        assertEquals(0, callbacks.size)

        ShadowLooper.idleMainLooper(60_000L, TimeUnit.MILLISECONDS)
        assertEquals(1, callbacks.size)
        // The handler passes the very callback it was built with to each request.
        assertSame(callback, callbacks[0])

        ShadowLooper.idleMainLooper(60_000L, TimeUnit.MILLISECONDS)
        assertEquals(2, callbacks.size)

        handler.stop()
        // After stop, five minutes (five intervals) pass with no further request.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES)
        assertEquals(2, callbacks.size)
    }
}
