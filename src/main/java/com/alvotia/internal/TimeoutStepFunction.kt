package com.alvotia.internal

import android.os.SystemClock

/**
 * Timeout step of a [Dispatcher]: on a finished timeout the stored counter is incremented and the
 * session is finished, otherwise the elapsed time is reported unless that already happened.
 */
class TimeoutStepFunction(
    private val timerToggleStep: Dispatcher
) : Function1<Boolean, Unit> {
    override fun invoke(start: Boolean) {
        if (start) {
            val preferences = SdkGlobals.preferenceStore
            val key = Dispatcher.sessionStartKey
            val count = preferences.getLong(key)
            preferences.putLong(key, (count ?: 0L) + 1L)

            timerToggleStep.finishSession(
                butterflyDatabaseOperations = ButterflyDatabaseOperations.instance
            )
        } else {
            if (!timerToggleStep.isSessionAlreadyReported) {
                timerToggleStep.reportSession(
                    storage = Storage.instance,
                    duration = timerToggleStep.sessionTimer?.let { SystemClock.elapsedRealtime() - it.rawStartTimestamp }
                )
            }
        }
    }
}
