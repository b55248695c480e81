/*
 * Routes the library's logs and errors by the constant DEBUG. When it is false, logs are dropped
 * and reportError sends throwables to LogSender; when it is true, they go to Logcat and
 * reportError rethrows.
 */
package com.telvilia.mobile.platform.featureflag.Utils

import android.util.Log
import com.telvilia.mobile.platform.featureflag.logger.LogSender

object Debugger {

    const val LOG_TAG = "FeatureFlag"

    private val DEBUG = false

    // Guards against re-entrant reporting while an error is being handled
    private var reporting = false

    fun logDebug(msg: String, vararg args: Any?) {
        if (DEBUG) {
            Log.d(LOG_TAG, formatMessage(msg, *args))
        }
    }

    fun logError(t: Throwable) {
        if (DEBUG) {
            Log.e(LOG_TAG, "", t)
        }
    }


    fun reportError(t: Throwable) {
        if (reporting) return
        reporting = true
        if (DEBUG) {
            Log.e(LOG_TAG, "", t)
            // Reporting is reset before rethrowing so that the next report is not blocked.
            reporting = false
            throw t
        } else {
            LogSender.logError(LOG_TAG, t)
            reporting = false
        }
    }


    fun formatMessage(msg: String, vararg args: Any?): String {
        return try {
            // If msg and args don't match, such as "%d" with "x", the format exception is logged
            // and msg is returned unformatted.
            String.format(msg, *args)
        } catch (ignored: Throwable) {
            logError(ignored)
            return msg
        }
    }


    fun isDebugEnabled(): Boolean = DEBUG
}
