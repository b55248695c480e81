/*
 * Forwards messages and exceptions to whichever TrackingLog was last set. Until one is set, every
 * call is dropped.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import com.telvilia.mobile.platform.coupanglogin.TrackingLog

internal object Logger {
    const val TAG = "coupang-login"
    /**
     * Stays null until setTrackingLog is first called; each later call replaces the previous one.
     */
    private var trackingLog: TrackingLog? = null

    fun setTrackingLog(trackingLog: TrackingLog) {
        this.trackingLog = trackingLog
    }

    fun log(message: String, extra: Map<String, Any> = emptyMap()) {
        trackingLog?.log(message, extra)
    }

    /**
     * This ignores its argument whatever TrackingLog is installed.
     */
    fun logDebug(log: String) {
        // No output.
    }

    fun logException(exception: Exception, errorCategory: TrackingLog.ErrorCategory, extra: Map<String, Any> = emptyMap()) {
        trackingLog?.logException(exception, errorCategory, extra)
    }
}
