/*
 * Implements TrackingLog with both methods discarding their input, so installing it through
 * Logger.setTrackingLog silences messages and exception reports alike.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import com.telvilia.mobile.platform.coupanglogin.TrackingLog

internal class LogcatTrackingLog : TrackingLog {
    override fun log(message: String, extra: Map<String, Any>) {
        // No output.
    }

    override fun logException(exception: Exception, errorCategory: TrackingLog.ErrorCategory, extra: Map<String, Any>) {
        // No output.
    }
}
