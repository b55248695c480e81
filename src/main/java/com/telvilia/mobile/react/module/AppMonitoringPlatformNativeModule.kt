/*
 * Forwards JavaScript error reports to the monitoring reporter and tags them as React Native
 * errors.
 */
package com.telvilia.mobile.react.module

import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.react.exception.ReactJSException
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class AppMonitoringPlatformNativeModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "AppMonitoringPlatformModule"

    @ReactMethod
    fun recordError(message: String, stacktrace: String, isFatal: Boolean) {
        // The throwable is created here, not thrown, so its own stack trace points to this method
        // and not to the JavaScript code.
        val t = ReactJSException(message)
        val customAttributes = mapOf(
            "isFatal" to isFatal.toString(),
            "rollout_key" to "react_native",
        )

        // The JavaScript stack trace is sent as the error text; if it is empty, the message is
        // sent instead.
        AmpReporter.reportError(if (stacktrace.isEmpty()) message else stacktrace, t, customAttributes)
    }
}
