/*
 * Forwards the login library's TrackingLog calls to AuthBridgeLogger: messages go to its debug
 * log, and exceptions go out with the error category's value string and the extra map as data.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import com.telvilia.mobile.platform.member.authbridge.weblog.AuthBridgeLogger

class TrackingLogImpl(private val authBridgeLogger: AuthBridgeLogger) : TrackingLog {
    override fun log(message: String, extra: Map<String, String>) {
        authBridgeLogger.logForDebug(message, extra)
    }

    override fun logException(
        exception: Exception,
        errorCategory: TrackingLog.ErrorCategory,
        extra: Map<String, String>
    ) {
        authBridgeLogger.logExceptionWithErrorCategory(
            errorCategory = errorCategory.value,
            exception = exception,
            data = extra
        )
    }
}
