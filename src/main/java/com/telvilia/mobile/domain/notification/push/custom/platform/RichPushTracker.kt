/*
 * Reports heartbeat events for one rich push notification, one for each whole heartbeat period
 * elapsed since the push was received. startTracking resolves the period, starts a countdown timer
 * whose ticks call checkHeartbeat, and then checks once right away. checkHeartbeat logs only when
 * the count of elapsed periods rises above the last count it logged. stopTracking clears the flag
 * and the period, so any later tick returns without logging.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform

import com.telvilia.mobile.domain.notification.push.custom.common.CustomNotificationUtils
import com.telvilia.mobile.foundation.util.L

class RichPushTracker(
    private val notificationId: Int,
    private val richPush: CustomizableRichPush,
    private val foregroundMonitor: AppForegroundStateMonitor
) {

    /**
     * Epoch millis parsed from the push's receive date. It is null when the date is missing or not
     * numeric, and then startTracking does nothing.
     */
    private val receiveTimeMillis: Long? = richPush.pushInfo?.receiveDate?.toLongOrNull()

    private val instanceId: String = receiveTimeMillis?.toString() ?: ""

    private var countDownTimer: RichPushCountDownTimer? = null

    /**
     * Starts at -1 so that interval 0 is logged on the first check. stopTracking does not reset
     * it, so a restart never logs an interval again that was already logged.
     */
    private var lastIntervalCount: Long = -1

    private var heartbeatPeriod: Long? = null

    private var tracking = false

    /**
     * A millis value takes priority over minutes. A minutes value is converted and written back
     * into the content's millis field, so 15 minutes becomes 900000 ms and later calls take the
     * first branch.
     */
    private fun resolveHeartbeatPeriod(): Long? = when {
        richPush.richPushContent?.heartBeatPeriodMillis != null -> {
            richPush.richPushContent?.heartBeatPeriodMillis
        }

        richPush.richPushContent?.heartbeatPeriodMinutes != null -> {
            val period = richPush.richPushContent?.heartbeatPeriodMinutes?.times(60 * 1000)
            richPush.richPushContent?.heartBeatPeriodMillis = period
            period
        }

        else -> null
    }

    private fun logHeartbeat(elapsedTime: Long, intervalCount: Long) {
        val pushData = richPush.pushInfo
        val displayMode = richPush.currentDisplayMode
        val isAppForeground = foregroundMonitor.isForeground
        val timerViewState = richPush.timerViewState
        val elapsedMinutes = elapsedTime / (60 * 1000)
        CustomNotificationUtils.trackHeartBeat(
            notificationId = notificationId,
            instanceId = instanceId,
            seqId = intervalCount,
            pushData = pushData,
            displayMode = "${richPush.currentDisplayMode}:${richPush.timerViewState}",
            timeElapsedInMin = (heartbeatPeriod?.div(60)?.div(1000) ?: 0),
            appForeground = isAppForeground
        )
        L.b(TAG, "RichPushTracker HeartBeat - InstanceId: $instanceId, " +
                "NotificationId: $notificationId, " +
                "DisplayMode: $displayMode, " +
                "AppForeground: $isAppForeground, " +
                "TimerState: $timerViewState, " +
                "ElapsedMinutes: $elapsedMinutes, " +
                "IntervalCount: $intervalCount")
    }

    /**
     * Example: a period of 900000 ms and 2,000,000 ms since receipt give intervalCount 2, which is
     * logged once if the last count was 1 or less. A zero or negative period is ignored so that it
     * is never used as a divisor.
     */
    private fun checkHeartbeat() {
        if (!tracking) return

        val receiveTime = receiveTimeMillis ?: return
        val elapsedTime = System.currentTimeMillis() - receiveTime
        val period = heartbeatPeriod ?: return

        if (period <= 0) return

        val intervalCount = elapsedTime / period

        if (intervalCount > lastIntervalCount) {
            logHeartbeat(elapsedTime, intervalCount)
            lastIntervalCount = intervalCount
        }
    }

    fun startTracking() {
        if (receiveTimeMillis == null) return

        // Stops any earlier timer first, so repeated starts do not leave two timers calling
        // checkHeartbeat.
        stopTracking()
        heartbeatPeriod = resolveHeartbeatPeriod()

        if (heartbeatPeriod != null) {
            tracking = true
            countDownTimer = RichPushCountDownTimer(heartbeatPeriod ?: return).apply {
                setOnTick {
                    checkHeartbeat()
                    true
                }
                start()
            }
            // Checks immediately instead of waiting for the first tick, so an interval that has
            // already been reached is logged at start.
            checkHeartbeat()
            L.b(TAG, "Started tracking CustomizableRichPush with heartbeat period: $heartbeatPeriod millis")
        }
    }

    fun stopTracking() {
        tracking = false
        heartbeatPeriod = null
        countDownTimer?.stop()
        L.b(TAG, "Stopped tracking CustomizableRichPush")
    }

    companion object {
        private const val TAG = "RichPushTracker"
    }
}
