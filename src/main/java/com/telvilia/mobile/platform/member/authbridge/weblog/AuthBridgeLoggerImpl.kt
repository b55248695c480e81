/*
 * Turns auth-bridge logging calls into schema log items and passes each one to the injected
 * ILogInteractor. Exception calls build MobileCoupangLoginSdkTrackingLogException items, debug
 * calls build MobileCoupangLoginSdkTrackingLog items, and latency calls build
 * MobileLoginLatencyTracking items. Each method builds one item and logs it straight away. The
 * class keeps no state beyond the interactor, so the methods need no order.
 */
package com.telvilia.mobile.platform.member.authbridge.weblog

import com.telvilia.mobile.platform.member.authbridge.weblog.schema.MobileCoupangLoginSdkTrackingLog
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.MobileCoupangLoginSdkTrackingLogException
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.MobileLoginLatencyTracking
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor

internal class AuthBridgeLoggerImpl(
    private val logInteractor: ILogInteractor
) : AuthBridgeLogger {

    /**
     * The stack trace keeps only its first 2000 characters. The extra map is copied with toMap, so
     * later changes to the caller's map do not reach the item.
     */
    override fun logExceptionWithErrorCategory(errorCategory: String, throwable: Throwable, extra: Map<String, Any>) {
        logInteractor.log(
            item = MobileCoupangLoginSdkTrackingLogException.Builder(
                eventName = "mobile_coupang_login_sdk_tracking_log_exception",
                msg = throwable.stackTraceToString().take(2000),
                errorCategory = errorCategory,
                extra = extra.toMap()
            ).build()
        )
    }

    /**
     * A null throwable yields a null msg through the safe calls. The category is always "other",
     * and no extra map is sent.
     */
    override fun logExceptionWithEventName(eventName: String, throwable: Throwable?) {
        logInteractor.log(
            item = MobileCoupangLoginSdkTrackingLogException.Builder(
                eventName = eventName,
                msg = throwable?.stackTraceToString()?.take(2000),
                errorCategory = "other"
            ).build()
        )
    }

    /**
     * The message goes through whole here, without the 2000-character cut that the throwable
     * variants apply.
     */
    override fun logExceptionWithMessage(errorCategory: String, message: String, extra: Map<String, Any>) {
        logInteractor.log(
            item = MobileCoupangLoginSdkTrackingLogException.Builder(
                eventName = "mobile_coupang_login_sdk_tracking_log_exception",
                msg = message,
                errorCategory = errorCategory,
                extra = extra.toMap()
            ).build()
        )
    }

    /**
     * A 2500-character message, for example, is logged as its first 2000 characters.
     */
    override fun logForDebug(message: String, extra: Map<String, Any>) {
        logInteractor.log(
            item = MobileCoupangLoginSdkTrackingLog.Builder(
                eventName = "mobile_coupang_login_sdk_tracking_log",
                message = message.take(2000),
                extra = extra.toMap()
            ).build()
        )
    }

    override fun logLatency(eventName: String, latency: Long) {
        logInteractor.log(
            item = MobileLoginLatencyTracking.Builder(
                eventName = eventName,
                latency = latency
            ).build()
        )
    }
}
