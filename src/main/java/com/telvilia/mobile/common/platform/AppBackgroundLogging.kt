/*
 * Measures how long the app stays in the background. onBackground records a start time, and the
 * next onForeground or onDestroy reports the elapsed time with a foreground or terminate status,
 * then clears it. Reports go to the listener when one is set, otherwise to the event logger.
 */
package com.telvilia.mobile.common.platform

import android.app.Application
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.platform.model.CoupangAppBackgroundDuration
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.foundation.platform.ApplicationLifecycleCallbacks
import java.util.concurrent.TimeUnit

class AppBackgroundLogging : ApplicationLifecycleCallbacks {
    /**
     * Zero means no background period is pending, and both report methods return early on it.
     */
    private var backgroundStartTime: Long = 0
    private var durationListener: ((CoupangAppBackgroundDuration.AppStatus, Long) -> Unit)? = null

    fun setBackgroundStartTime(start: Long) {
        backgroundStartTime = start
    }

    fun reportForegroundDuration(endTime: Long) {
        if (backgroundStartTime == 0L) return
        // invoke returns Unit when the listener exists, so the elvis branch logs only when the
        // listener is null.
        durationListener?.invoke(CoupangAppBackgroundDuration.AppStatus.FOREGROUND, endTime - backgroundStartTime)
                ?: logDuration(CoupangAppBackgroundDuration.AppStatus.FOREGROUND, endTime - backgroundStartTime)
        // Resetting makes each background period report once, so a second onForeground without an
        // onBackground between them sends nothing.
        backgroundStartTime = 0
    }

    fun reportTerminateDuration(endTime: Long) {
        if (backgroundStartTime == 0L) return
        durationListener?.invoke(CoupangAppBackgroundDuration.AppStatus.TERMINATE, endTime - backgroundStartTime)
                ?: logDuration(CoupangAppBackgroundDuration.AppStatus.TERMINATE, endTime - backgroundStartTime)
        backgroundStartTime = 0
    }

    override fun onCreate(app: Application) {
    }

    override fun onBackground(app: Application) {
        setBackgroundStartTime(SystemClockProvider.now())
    }

    override fun onForeground(app: Application) {
        reportForegroundDuration(SystemClockProvider.now())
    }

    override fun onDestroy(app: Application) {
        reportTerminateDuration(SystemClockProvider.now())
    }

    companion object {
        fun logDuration(appStatus: CoupangAppBackgroundDuration.AppStatus, duration: Long) {
            // The duration is taken as milliseconds and truncated to whole seconds, so 1999
            // becomes 1.
            val backgroundDuration = CoupangAppBackgroundDuration.Builder(TimeUnit.MILLISECONDS.toSeconds(duration), appStatus)
                .build()
            FluentLogger.createEventBuilder()
                .withSchema(backgroundDuration)
                .send()
        }
    }
}
