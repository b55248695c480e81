/*
 * Routes feature flag errors to the Android log under the fixed tag "FeatureFlag" in debug mode,
 * and to StaticLogBinder otherwise.
 */
package com.telvilia.mobile.platform.featureflag.logger

import android.util.Log
import com.telvilia.mobile.platform.featureflag.Utils.Debugger

internal object LogSender {
    @JvmStatic
    fun logError(tag: String, t: Throwable?) {
        if (Debugger.isDebugEnabled()) {
            Log.e(
                "FeatureFlag",
                t?.message,
                t
            )
        } else {
            kotlin.runCatching { // failures while reporting are only printed
                StaticLogBinder.reportError(
                    "FeatureFlag",
                    t
                )
            }.onFailure { it.printStackTrace() }
        }
    }
}
