/*
 * When not disabled, start installs a process-wide RxJava error handler that forwards every error
 * reaching it to the crash-reporting wrapper, replacing any handler set earlier. Failures both in
 * installing the handler and in logging are swallowed.
 */
package com.telvilia.mobile.common.malfunction

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import io.reactivex.rxjava3.plugins.RxJavaPlugins

class RxJavaCrashGlobalHandlerImpl(
    private val disabled: Boolean,
    val crashlyticsWrapper: CrashlyticsWrapper
) : RxJavaCrashGlobalHandler {
    override fun start() {
        if (disabled) return

        try {
            RxJavaPlugins.setErrorHandler {
                try {
                    crashlyticsWrapper.logException(it)
                } catch (ignored: Throwable) {
                    //  No-op
                }
            }
        } catch (ignored: Throwable) {
            //  No-op
        }
    }
}
