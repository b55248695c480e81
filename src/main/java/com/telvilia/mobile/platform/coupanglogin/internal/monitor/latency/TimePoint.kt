/*
 * Defines the named moments of the login flow that latency monitoring stamps, each fixing its own
 * key. The time is taken when the object is built, and a tracker stores it only if it counts as
 * recorded.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.monitor.latency

import com.telvilia.mobile.platform.coupanglogin.internal.SystemTimeProvider
import com.telvilia.mobile.platform.coupanglogin.internal.TimeProvider

sealed class TimePoint(
    val key: String,
    timestamp: Long = 0L,
    timeProvider: TimeProvider = SystemTimeProvider()
) {
    /**
     * A given timestamp of exactly 0 means "not supplied", so the provider's current time is used.
     * Any other value, including a negative one, is kept as given.
     */
    val timestamp: Long = timestamp.takeIf { it != 0L } ?: timeProvider.now()

    /**
     * This is computed once at construction, so a stored timestamp of 0 or below makes the point
     * count as never recorded.
     */
    val isRecorded: Boolean = this.timestamp > 0

    class TriggerLogin(timestamp: Long) : TimePoint("loginTriggeredTimepoint", timestamp)

    class StartAuthorization : TimePoint("authStartedTimepoint")

    class StartCreateLoginSession : TimePoint("createLoginSessionStartedTimepoint")

    class EndCreateLoginSession : TimePoint("createLoginSessionFinishedTimepoint")

    class RequestBrowser : TimePoint("browserRequestedTimepoint")

    class TimePointStub : TimePoint("")
}
