/*
 * Keeps rich push notifications on screen through an Android foreground service, with the top push
 * promoted via startForeground and the rest posted through NotificationManager. The companion's
 * startForegroundService checks the push and sends an ACTION_START_FOREGROUND intent.
 * onStartCommand may first enter the foreground with a silent placeholder, then handles the start
 * or stop action, or calls prepareForeground when the intent carries neither.
 * updateForegroundNotification is the central pass: it picks the foreground id, reposts pushes and
 * decides whether to stop. Four instance timers and the companion staticTimer keep calling back
 * into it. Every stop goes through handleStopForeground, which stops timers, informs
 * RichPushManager and clears the shared running flag.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.notification.interfaces.channel.CoupangNotificationChannel
import com.telvilia.mobile.domain.notification.push.custom.common.CustomNotificationUtils
import com.telvilia.mobile.domain.notification.push.custom.model.CustomRichPushContent
import com.telvilia.mobile.domain.notification.push.custom.timer.TimerViewState
import com.telvilia.mobile.foundation.util.L
import java.lang.ref.WeakReference

class RichPushForegroundService : Service(), ForegroundService {
    /**
     * Assigned only in handleStartIntent, so after a start without ACTION_START_FOREGROUND the
     * notify calls made through it are skipped.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Counts the remaining empty passes to tolerate before stopping. It is set in
     * prepareForeground, reset to 0 whenever pushes exist, and decremented on each pass that finds
     * none. Starting from 0, as on the start-action path, the first empty pass takes it to -1 and
     * stops the service.
     */
    private var waitCount = 0

    // 前台服务是否已启动
    private var foregroundActive = false

    // 当前 notification id
    private var notificationId = -1

    /**
     * Set by refreshTimer. The next pass that runs in the foreground rebuilds every push it posts
     * and then clears the flag.
     */
    private var refreshPending = false

    /**
     * Makes the placeholder cancel happen once per placeholder. ensureStartForeground resets it.
     */
    private var placeholderCleaned = false
    /**
     * Changes only while isRichPushBgTimerOptEnabled is on. It then mirrors whether any push seen
     * so far in the pass is WAITING or COUNTING, and while it is false, already-posted pushes are
     * skipped.
     */
    private var timerActive = false
    /**
     * The tick result is the Boolean from updateForegroundNotification.
     */
    private val updateTimer = RichPushCountDownTimer().apply {
        setOnTick {
            this@RichPushForegroundService.updateForegroundNotification()
        }
    }
    /**
     * Only raises refreshPending; the rebuild itself happens inside the next update pass.
     */
    private val refreshTimer = RichPushCountDownTimer(1800000L).apply {
        setOnTick {
            this@RichPushForegroundService.refreshPending = true
            return@setOnTick true
        }
    }
    /**
     * Started only on SDK 35 and above. Once updateTimer is stopped it stops the service and
     * returns false from the tick.
     */
    private val liveTimer = RichPushCountDownTimer(3600000L).apply {
        setOnTick {
            if (updateTimer.isStopped()) {
                handleStopForeground()
                return@setOnTick false
            }
            return@setOnTick true
        }
    }


    /**
     * Releases timers and state before the platform tears the service down.
     */
    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }

    /**
     * Returns START_NOT_STICKY when the SDK check blocks, when restore is disabled, or when the
     * top push's optRule contains "noSticky" or "disableSticky". Every other case returns
     * START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        L.b(TAG, "onStartCommand")
        if (isForegroundBlocked(-1, "onStartCommand")) {
            stopSelf()
            return START_NOT_STICKY
        }

        // 先以占位通知进入前台
        if (CommonABTest.isStartForegroundEnsured()) {
            ensureStartForeground()
        }

        // Cleared on each command, so the next pass has to promote a push to the foreground again
        // before it counts as active.
        foregroundActive = false
        running = true
        // Lets the companion's staticTimer and refreshRunningService reach this instance without
        // keeping it alive.
        serviceRef = WeakReference(this@RichPushForegroundService)

        val handled = when (intent?.action) {
            ACTION_START_FOREGROUND -> {
                handleStartIntent(intent)
                true
            }

            ACTION_STOP_FOREGROUND -> {
                // 停止前台服务
                handleStopForeground()
                true
            }

            else -> false
        }
        // Reached when the action is null or unknown, for example when a sticky restart delivers a
        // null intent.
        if (!handled) {
            if (CommonABTest.isForegroundPushRestoreDisabled()) {
                // 直接停止服务
                CustomNotificationUtils.trackOptRule(-1, "disableRestore")
                handleStopForeground()
                return START_NOT_STICKY
            }
            prepareForeground()
            val (pushId, richPushContent) = resolveTopPush()
            // resolveTopPush reads foregroundPushes, not displayablePushes, so this rule may find
            // no content and fall through to START_STICKY.
            if (richPushContent?.optRule?.contains("noSticky") == true) {
                CustomNotificationUtils.trackOptRule(pushId, "noSticky")
                return START_NOT_STICKY
            }
        }

        // Unlike "noSticky", this rule is checked for every command, including the start and stop
        // actions.
        if (CommonABTest.isForegroundPushStickyDisabled()) {
            val (pushId, richPushContent) = resolveTopPush()
            if (richPushContent?.optRule?.contains("disableSticky") == true) {
                CustomNotificationUtils.trackOptRule(pushId, "disableSticky")
                return START_NOT_STICKY
            }
        }

        return START_STICKY
    }

    /**
     * Both timeout overloads stop the service first and log afterwards, using whatever
     * notificationId was last chosen.
     */
    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)

        handleStopForeground()

        L.b(TAG, "onLittleTimeout, ${startId}")
        CustomNotificationUtils.logPushError(
            notificationId,
            null,
            "onLittleTimeout",
            startId.toString()
        )
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)

        handleStopForeground()

        L.b(TAG, "onTimeout, ${startId}, $fgsType")
        CustomNotificationUtils.logPushError(
            notificationId,
            null,
            "onTimeout",
            "${startId}:$fgsType"
        )
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Returns true when some push asked for a background-color update or when empty passes are
     * still allowed. Because waitCount is reset to 0 whenever pushes exist, a pass with pushes
     * returns true only through hasBgColor. The service stops when no push needs a bg update, none
     * is WAITING or COUNTING, and none has bgColorForeground with a non-empty background.
     */
    private fun updateForegroundNotification(showAlways: Boolean = false): Boolean {
        L.b(TAG, "updateForegroundNotification, $notificationId")
        var hasBgColor = false
        var needUpdate = false
        var needsRefresh = false
        var hasBgColorTextIn = false
        try {
            val currentNotifications = RichPushManager.getOrCreateInstance().displayablePushes.takeIf { it.isNotEmpty() }
            if (currentNotifications != null) {
                waitCount = 0

                // Keeps the current id if that push still has a notification, otherwise takes the
                // first key, otherwise -1. For example, id 7 with keys [3, 5] becomes 3.
                val pushId = currentNotifications[notificationId]?.notification?.let {
                    notificationId
                } ?: currentNotifications.keys.firstOrNull() ?: -1

                this@RichPushForegroundService.notificationId = pushId
                var somethingUpdated = false

                for (item in currentNotifications) {
                    // Only on showAlways passes, which come from the running-service refresh
                    // paths, and only once already in the foreground, pushes past their live time
                    // are left alone.
                    if (showAlways && foregroundActive && !isForegroundActive(item.value)) {
                        L.b(TAG, "foreground inactive already")
                        continue
                    }
                    val needUpdateBgColor = item.value.onForegroundTick()
                    if (needUpdateBgColor) {
                        hasBgColor = true
                    }

                    if (item.value.timerViewState == TimerViewState.WAITING || item.value.timerViewState == TimerViewState.COUNTING) {
                        needsRefresh = true
                    }

                    val richPushContent = item.value.richPushContent
                    if (richPushContent?.bgColorForeground == true && item.value.notificationContent?.background?.isNotEmpty() == true) {
                        hasBgColorTextIn = true
                    }
                    // Already-posted pushes are skipped unless their background changed, or the
                    // service is not yet foreground, or timerActive is set.
                    if (!needUpdateBgColor && item.value.isNeedsRefresh && foregroundActive && !timerActive) {
                        continue
                    }
                    timerActive = if (CommonABTest.isRichPushBgTimerOptEnabled()) needsRefresh else timerActive

                    try {
                        // Only the chosen id goes through startForeground. The placeholder is
                        // cancelled only after a real notification has replaced it as the
                        // foreground one.
                        if (item.key == pushId) {
                            foregroundActive = true
                            showForegroundNotification(item.key, item.value.notification)
                            cleanupPlaceholderNotification()
                        } else {
                            notificationManager?.notify(item.key, item.value.notification)
                        }

                        // Marks the push as posted, so later passes can skip it under the rule
                        // above.
                        item.value.isNeedsRefresh = true
                        somethingUpdated = true

                        // 刷新Notification
                        if (refreshPending && foregroundActive) {
                            refreshNotification(item.value)
                        }

                    } catch (e: Exception) {
                        L.d(TAG, "Error updating notification ${item.key}", e)
                    }

                }
                if (foregroundActive) {
                    refreshPending = false
                }

                // If no item reached the chosen id, for example because it was skipped or pushId
                // is -1, nothing holds the foreground and the service stops.
                if (!foregroundActive) {
                    handleStopForeground()
                }

                L.b(TAG, "Some Notification Updated: $somethingUpdated")
            } else {
                // Starting from MAX_FOREGROUND_RUN_TIMES, the service survives 14 empty passes and
                // stops on the 15th.
                waitCount--
                if (waitCount <= 0) {
                    handleStopForeground()
                } else {
                    L.b(TAG, "Waiting rich push")
                }
            }
        } catch (e: Exception) {
            L.d(TAG, "Error in updateForegroundNotification", e)
            CustomNotificationUtils.logPushError(
                notificationId,
                null,
                "updateForegroundNotification",
                e.message
            )
            handleStopForeground()
            return false
        }
        // Evaluated after the catch block has returned early, so only passes that completed reach
        // this stop check.
        needUpdate = hasBgColor || waitCount > 0
        if (!needUpdate && !needsRefresh && !hasBgColorTextIn) {
            handleStopForeground()
        }

        return needUpdate
    }

    /**
     * 以静默的占位通知立即启动前台服务
     */
    private fun ensureStartForeground() {
        // Posts a silent, low-priority notification under ENSURE_START_FOREGROUND_ID so the
        // service is foreground before any push is resolved. Errors are logged and swallowed.
        L.b(TAG, "ensureStartForegroundCalled")
        try {
            placeholderCleaned = false
            val builder = NotificationCompat.Builder(this, CoupangNotificationChannel.PUSH.channelId)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setSilent(true)

            // Tapping the placeholder sends ACTION_STOP_FOREGROUND back to this service.
            if (CommonABTest.isPlaceholderAutoCancelEnabled()) {
                builder.setAutoCancel(true)
                builder.setContentIntent(createStopPendingIntent())
            }
            val placeholderNotification = builder.build()

            startForegroundCompat(ENSURE_START_FOREGROUND_ID, placeholderNotification)
        } catch (e: Exception) {
            CustomNotificationUtils.logPushError(
                notificationId,
                null,
                "ensureStartForegroundCalled",
                e.message
            )
            L.d(TAG, "Error in ensureStartForegroundCalled", e)
            // Continue without the foreground service
        }
    }

    /**
     * Sets the wait budget, runs one pass at once and starts the timers. A "fastFallback" rule
     * stops the service before either of those happens.
     */
    private fun prepareForeground() {
        RichPushManager.getOrCreateInstance().initializeIfMainProcess(this)
        // 没有可显示推送时最多等待的次数
        waitCount = MAX_FOREGROUND_RUN_TIMES
        if (CommonABTest.isForegroundPushEnhanceEnabled()) {
            val (pushId, richPushContent) = resolveTopPush()
            // Under the enhance flag, the content's waitPushContentTimes replaces 15, falling back
            // to 2 when there is no content.
            waitCount = richPushContent?.waitPushContentTimes ?: 2
            CustomNotificationUtils.trackOptRule(pushId, "optPushWait:${waitCount}")
        }

        val (pushId, richPushContent) = resolveTopPush()
        if (richPushContent?.optRule?.contains("fastFallback") == true) {
            // 不显示前台服务, 直接跳过
            CustomNotificationUtils.trackOptRule(pushId, "fastFallback")
            handleStopForeground()
            return
        }

        // 首先立即更新一次
        updateForegroundNotification()

        startTimers()
    }

    /**
     * 取消临时占位通知
     */
    private fun cleanupPlaceholderNotification() {
        // Only does anything when the placeholder flag is on. The finally block marks it cleaned
        // even if the cancel throws, so it is never retried.
        if (CommonABTest.isStartForegroundEnsured() && !placeholderCleaned) {
            L.b(TAG, "cleanupPlaceholderNotification")

            try {
                // Falls back to a fresh system lookup because notificationManager may still be
                // null here.
                val manager = notificationManager ?: (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                manager?.cancel(ENSURE_START_FOREGROUND_ID)
            } catch (e: Exception) {
                CustomNotificationUtils.logPushError(
                    notificationId,
                    null,
                    "cleanupPlaceholderNotification",
                    e.message
                )
                L.d(TAG, "Failed to cancel placeholder notification", e)
            } finally {
                placeholderCleaned = true
            }
        }
    }

    /*
     * 释放各类资源对象引用
     * */
    private fun releaseResources() {
        // Cancels the placeholder before the timers stop and RichPushManager is told. The shared
        // running flag is cleared last.
        cleanupPlaceholderNotification()

        stopTimers()
        RichPushManager.getOrCreateInstance().onForegroundServiceStop(this)

        // 标记服务已停止
        running = false
    }

    private fun createStopPendingIntent(): PendingIntent {
        val intent = Intent(this, RichPushForegroundService::class.java)
        intent.action = ACTION_STOP_FOREGROUND
        // Reuses ENSURE_START_FOREGROUND_ID as the request code. FLAG_IMMUTABLE is required for
        // PendingIntents from API 31 on.
        return PendingIntent.getService(this, ENSURE_START_FOREGROUND_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun resolveTopPush(): Pair<Int, CustomRichPushContent?> {
        val foregroundPushes = RichPushManager.getOrCreateInstance().foregroundPushes
        // A non-negative notificationId is used even when foregroundPushes lacks it, and the
        // content is then null.
        val pushId = notificationId.takeIf { it >= 0 } ?: foregroundPushes.keys.firstOrNull() ?: -1
        val customizableRichPush = foregroundPushes[pushId]
        return pushId to customizableRichPush?.richPushContent
    }

    private fun handleStartIntent(intent: Intent) {
        // Looks up the manager through application and takes the id from the intent, -1 if absent,
        // before the first pass.
        notificationManager = application.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
        updateForegroundNotification()
        startTimers()
    }

    private fun handleStopForeground() {
        L.b(TAG, "handleStopForeground")

        // 停止前台服务并移除通知
        val stopAfter = CommonABTest.isClearAfterStopForegroundEnabled()
        if (!stopAfter) {
            releaseResources()
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()

        if (stopAfter) {
            releaseResources()
        }
    }

    /**
     * On SDK 34 and above it declares the data-sync type and retries without a type if that
     * throws. An exception from that retry propagates to the caller.
     */
    private fun startForegroundCompat(id: Int, notification: Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            try {
                startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } catch (e: Exception) {
                L.d(TAG, "Error starting foreground service with type on Android 12+", e)
                CustomNotificationUtils.logPushError(
                    id,
                    null,
                    "startForeground",
                    e.message
                )
                // Fall back to starting without specifying type
                startForeground(id, notification)
            }
        } else {
            startForeground(id, notification)
        }
    }

    private fun showForegroundNotification(id: Int, notification: Notification?) {
        // An invalid id or a null notification cannot back the foreground, so the service stops.
        if (id < 0 || notification == null) {
            CustomNotificationUtils.logPushError(id, null, "invalidNotificationForForegroundService", null)
            handleStopForeground()
            return
        }

        try {
            startForegroundCompat(id, notification)
        } catch (e: Exception) {
            L.d(TAG, "Error starting foreground service", e)
            CustomNotificationUtils.logPushError(
                id,
                null,
                "startForegroundCompact",
                e.message
            )
            // If promotion fails, the notification is still posted normally before the service
            // stops.
            try {
                // Fallback to regular notification
                notificationManager?.notify(id, notification)
            } catch (e: Exception) {
                CustomNotificationUtils.logPushError(
                    id,
                    null,
                    "foregroundNotificationFallback",
                    e.message
                )
                L.d(TAG, "Error notification.notify", e)
            }
            handleStopForeground()
        }
    }

    /**
     * staticTimer is shared through the companion and may already be running from
     * startForegroundService.
     */
    private fun startTimers() {
        updateTimer.start()
        staticTimer.start()
        if (Build.VERSION.SDK_INT >= 35) {
            liveTimer.start()
        }
        refreshTimer.start()
    }

    private fun stopTimers() {
        updateTimer.stop()
        staticTimer.stop()
        if (Build.VERSION.SDK_INT >= 35) {
            liveTimer.stop()
        }
        refreshTimer.stop()
    }

    private fun refreshNotification(customizableRichPush: CustomizableRichPush) {
        // Without pushInfo there is nothing to rebuild from, so the push is left unchanged.
        val vo = customizableRichPush.pushInfo ?: return
        CustomNotificationUtils.trackRichPushClear(notificationId, vo, customizableRichPush.currentDisplayMode.toString(), "reshowNotification")
        customizableRichPush.rebuildNotification(
            this, vo
        )
    }

    /**
     * 服务正在运行时更新通知, 需要时重新启动更新计时器
     */
    fun refreshIfRunning() {
        // Restarts updateTimer only when the pass reports that further updates are needed.
        if (!running) return
        val needStartTimer = updateForegroundNotification(true)
        if (needStartTimer) {
            updateTimer.start()
        }
    }

    companion object {
        const val TAG = "RichPushForegroundService"

        const val ACTION_START_FOREGROUND = "com.telvilia.mobile.domain.notification.START_FOREGROUND"
        const val ACTION_STOP_FOREGROUND = "com.telvilia.mobile.domain.notification.STOP_FOREGROUND"
        const val EXTRA_NOTIFICATION_ID = "notification_id"

        /**
         * Serves both as the placeholder notification id and as the stop PendingIntent's request
         * code.
         */
        private const val ENSURE_START_FOREGROUND_ID = 99999
        private const val MAX_FOREGROUND_RUN_TIMES = 15

        /**
         * Companion state shared by every instance. It is set in onStartCommand and cleared in
         * releaseResources.
         */
        private var running = false
        private var serviceRef: WeakReference<RichPushForegroundService>? = null

        /**
         * Lives in the companion, so it exists before any instance and calls into whichever one
         * serviceRef still holds.
         */
        private val staticTimer = RichPushCountDownTimer(300000L).apply {
            setOnTick {
                serviceRef?.get()?.refreshIfRunning()
                return@setOnTick true
            }
        }


        private fun isForegroundBlocked(pushId: Int, taskName: String): Boolean {
            // Below SDK 33, every start is refused and logged under the given task name.
            if (Build.VERSION.SDK_INT < 33) {
                L.d(TAG, "[$taskName] Skipping foreground service on Android ${Build.VERSION.SDK_INT} due to system bug")
                CustomNotificationUtils.logPushError(pushId, null, "[$taskName]:androidLegacyForegroundServiceBug", "Android ${Build.VERSION.SDK_INT}: Skipping foreground service to avoid crash")
                return true
            }
            return false
        }

        private fun startForegroundIntent(context: Context, intent: Intent): Boolean {
            ContextCompat.startForegroundService(context, intent)
            return true
        }


        /**
         * 按系统版本启动前台服务
         */
        fun startForegroundService(context: Context, notificationId: Int, fromCallback: Boolean): Boolean {
            L.b(TAG, "startService")

            if (isForegroundBlocked(notificationId, "startService")) {
                return false
            }

            staticTimer.start()

            // 获取 pushData
            val pushData = RichPushManager.getOrCreateInstance().displayablePushes[notificationId]
            if (pushData?.pushInfo != null) {
                if(!isForegroundActive(pushData)) {
                    L.b(TAG, "foreground inactive already")
                    return false
                }
                return try {
                    val serviceIntent = Intent(context.applicationContext, RichPushForegroundService::class.java).apply {
                        action = ACTION_START_FOREGROUND
                        putExtra(EXTRA_NOTIFICATION_ID, notificationId)
                    }

                    // The inner try is an expression, so its caught-exception branch yields false
                    // as the result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // 服务未运行且不是回调触发时直接回退
                        if (!running && !fromCallback) {
                            L.b(TAG, "Android 12+: App in background, fallback")
                            return false
                        }
                        // On Android 12+, start foreground service immediately
                        try {
                            startForegroundIntent(context, serviceIntent)
                        } catch (e: Exception) {
                            CustomNotificationUtils.logPushError(
                                notificationId,
                                null,
                                "startForegroundService",
                                e.message
                            )
                            L.d(TAG, "Error starting foreground service on Android 12+", e)
                            false
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            startForegroundIntent(context, serviceIntent)
                        } catch (e: Exception) {
                            CustomNotificationUtils.logPushError(
                                notificationId,
                                null,
                                "startForegroundService",
                                e.message
                            )
                            L.d(TAG, "Error starting foreground service", e)
                            false
                        }
                    } else {
                        context.startService(serviceIntent)
                        true
                    }
                } catch (e: Exception) {
                    CustomNotificationUtils.logPushError(notificationId, null, "startForegroundService", e.message)
                    L.d(TAG, "start service error", e)
                    false
                }
            } else {
                CustomNotificationUtils.logPushError(notificationId, null, "nullPushData", null)
                return false
            }
        }

        /**
         * Unlike refreshIfRunning, the pass's result is ignored and updateTimer is not restarted.
         */
        fun refreshRunningService() {
            if (!running) return
            serviceRef?.get()?.updateForegroundNotification(true)
        }

    }
}
