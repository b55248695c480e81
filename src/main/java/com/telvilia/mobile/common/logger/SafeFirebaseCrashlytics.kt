/*
 * Wraps three Crashlytics calls so that any Throwable from obtaining the instance or from the call
 * is reported to AmpReporter instead of reaching the caller.
 */
package com.telvilia.mobile.common.logger

import com.telvilia.mobile.monitoring.AmpReporter
import com.google.firebase.crashlytics.FirebaseCrashlytics

object SafeFirebaseCrashlytics {
    @JvmStatic
    fun recordException2(throwable: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        } catch (threwException: Throwable) {
            // Catches Throwable, not only Exception, so errors are also swallowed here. The caller
            // learns nothing, and the exception is not recorded.
            AmpReporter.reportError(threwException.message, threwException)
        }
    }

    @JvmStatic
    fun setCustomKey2(key: String, value: String) {
        try {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        } catch (threwException: Throwable) {
            AmpReporter.reportError(threwException.message, threwException)
        }
    }

    @JvmStatic
    fun setUserId2(userId: String) {
        try {
            FirebaseCrashlytics.getInstance().setUserId(userId)
        } catch (threwException: Throwable) {
            AmpReporter.reportError(threwException.message, threwException)
        }
    }
}
