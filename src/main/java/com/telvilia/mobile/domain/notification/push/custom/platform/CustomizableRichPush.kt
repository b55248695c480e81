/*
 * Builds one rich push notification from JSON carried in the push info and shows it either through
 * a foreground service, as a normal notification kept alive by two countdown timers, or as a plain
 * image or full-banner fallback. Both showNotification and rebuildNotification end in
 * showWithFallback, which builds the custom collapsed and expanded views and then chooses a
 * display mode. rebuildNotification first parses the content and downloads images. Once a mode
 * fails or a foreground attempt falls back, fallbackUsed stays true and later shows skip the
 * foreground path. clear sets a flag that stops any later show, including one still waiting on
 * image downloads, while refresh tears the state down and rebuilds it.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.notification.R
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.notification.push.custom.common.CustomNotificationUtils
import com.telvilia.mobile.domain.notification.push.custom.model.ComponentData
import com.telvilia.mobile.domain.notification.push.custom.model.CustomNotificationBitmapModel
import com.telvilia.mobile.domain.notification.push.custom.model.CustomNotificationContent
import com.telvilia.mobile.domain.notification.push.custom.model.CustomNotificationImageResult
import com.telvilia.mobile.domain.notification.push.custom.model.CustomRichPushContent
import com.telvilia.mobile.domain.notification.push.custom.model.ImageComponent
import com.telvilia.mobile.domain.notification.push.custom.model.ImageComponentData
import com.telvilia.mobile.domain.notification.push.custom.model.NotificationComponent
import com.telvilia.mobile.domain.notification.push.custom.model.RichNotificationImageProvider
import com.telvilia.mobile.domain.notification.push.custom.model.TextComponent
import com.telvilia.mobile.domain.notification.push.custom.model.TextComponentData
import com.telvilia.mobile.domain.notification.push.custom.model.TimerComponent
import com.telvilia.mobile.domain.notification.push.custom.model.TimerComponentData
import com.telvilia.mobile.domain.notification.push.custom.model.TimerStyle
import com.telvilia.mobile.domain.notification.push.custom.timer.NotificationCountdownTimerManager
import com.telvilia.mobile.domain.notification.push.custom.timer.TimerViewState
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Rich Push 한 건의 알림을 빌드하고, 표시 모드(포그라운드 서비스, 일반, fallback)에 따라
 * 표시/갱신/취소한다.
 */
class CustomizableRichPush constructor(
    context: Context,
    private val notificationId: Int,
    private val iconStore: NotificationIconStore,
    private val pushBehavior: PushBehavior,
    private val foregroundMonitor: AppForegroundStateMonitor,
    private val workManager: RichPushWorkManager,
    private val forcedDisplayMode: RichPushDisplayMode?,
    private val silent: Boolean,
    private var darkMode: Boolean
) {

    private val appContext: Context
    private val notificationCreator: RichPushNotificationCreator
    private val notificationManager: NotificationManager
    private val textLayoutPrefix = "rich_nc_text_layout_"
    private val textIdPrefix = "rich_nc_text_"

    /**
     * Set once, the first time a required foreground display ends in another mode.
     * isForegroundRequired then returns false, so every later rebuild skips the foreground path.
     */
    private var fallbackUsed = false
    private var pushInfo: CoupangPushVO? = null
    /**
     * The builder behind the current notification, kept so onForegroundTick can rebuild it as
     * silent. It is nulled after that so the switch to silent happens only once.
     */
    private var foregroundBuilder: NotificationCompat.Builder? = null
    /**
     * Once true, showWithFallback returns at once, so late image-download callbacks cannot re-post
     * a cleared notification.
     */
    private var cleared = false
    private var enabledReported = false
    private var richPushContent: CustomRichPushContent? = null
    private var notificationContent: CustomNotificationContent? = null
    private var foreground = false
    private var notification: Notification? = null
    private var needsRefresh = false
    private val countdownTimerManager: NotificationCountdownTimerManager = NotificationCountdownTimerManager()
    /**
     * Number of foreground ticks left before the foreground notification is rebuilt as silent.
     */
    private var silentCountdown = 15
    /**
     * Holds the image-download subscriptions so refresh and clear can drop them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    var currentDisplayMode: RichPushDisplayMode = RichPushDisplayMode.INIT
        private set
    var timerViewState: TimerViewState = TimerViewState.NONE
        private set

    private val immediateTimer: RichPushCountDownTimer
    private val refreshTimer: RichPushCountDownTimer

    init {
        appContext = context.applicationContext
        notificationCreator = RichPushNotificationCreator(pushBehavior, iconStore, notificationId)
        notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        immediateTimer = RichPushCountDownTimer().apply {
            // Each tick re-posts the notification while the countdown is counting. The Boolean
            // returned is true only if the timer view is still counting and the post succeeded,
            // and it is handed back to the timer.
            setOnTick {
                val timerUpdated = updateTimerView()
                val notified = updateNotification()
                timerUpdated && notified
            }
        }
        // A slower timer that re-posts on each tick. When the countdown is live again and the post
        // worked, it restarts immediateTimer. Its result only reflects whether the post succeeded.
        refreshTimer = RichPushCountDownTimer(300000L).apply {
            setOnTick {
                val timerUpdated = updateTimerView()
                val notified = updateNotification()
                if (timerUpdated && notified) {
                    immediateTimer.start()
                }
                notified
            }
        }
    }

    fun showNotification(
        context: Context,
        pushInfo: CoupangPushVO,
        customContent: CustomNotificationContent,
        provider: RichNotificationImageProvider?
    ) {
        // Stored before anything else because the display, tracking and fallback code all read the
        // field rather than the parameter.
        this.pushInfo = pushInfo

        if (!silent) {
            pushInfo.receiveDate = System.currentTimeMillis().toString()
        }

        // Receipt is tracked at most once per instance and never for silent re-shows.
        if (!enabledReported && !silent) {
            enabledReported = true
            CustomNotificationUtils.trackReceive(
                this.pushInfo,
                pushBehavior.isNotificationEnabled()
            )
        }

        showWithFallback(context, pushInfo, customContent, provider)
    }

    /**
     * Called on each tick of the foreground service. The first call moves the mode to
     * FOREGROUND_RICH_PUSH and stops immediateTimer. The result tells the caller whether ticking
     * is still needed.
     */
    fun onForegroundTick(): Boolean {
        val mode = currentDisplayMode
        val fg = RichPushDisplayMode.FOREGROUND_RICH_PUSH
        if (mode != fg) {
            currentDisplayMode = fg
            immediateTimer.stop()
        }

        // 전경 알림은 silentCountdown 만큼의 틱이 지나면 무음으로 전환된다
        foregroundBuilder?.let {
            // With the starting value of 15, the count reaches 0 on the 15th tick. At that point
            // the stored notification is replaced by a silent build and the builder is dropped.
            if (--silentCountdown <= 0) {
                L.debug(TAG, "foreground notification turns silent")
                it.setSilent(true)
                notification = it.build()
                foregroundBuilder = null
            }
        }

        // Ticking continues while a timer is counting or the silent switch is still pending. After
        // the switch, only the timer state decides.
        return updateTimerView() || silentCountdown > 0
    }

    private fun showNormalRichPush() {
        L.debug(TAG, "showNormalRichPush")
        // Both timers start before the first post, and their tick callbacks keep the notification
        // updated from then on.
        immediateTimer.start()
        refreshTimer.start()
        if (notification != null) {
            updateNotification()
        }
    }

    /**
     * Wraps showInMode with show tracking and records the mode it ended in. On failure the mode
     * becomes NONE.
     */
    private fun showInDisplayMode(context: Context, displayMode: RichPushDisplayMode): Boolean {
        val result = showInMode(context, displayMode)
        CustomNotificationUtils.trackShow(
            notificationId,
            pushInfo,
            "$displayMode:$silent:$darkMode:${foregroundMonitor.isForeground}",
            result
        )
        L.debug(TAG, "showNotificationInDisplayMode, displayMode:$displayMode, result: $result")
        if (result) {
            // The notification is stored for restore only when shown in foreground mode and
            // foregroundPersist is not false. foregroundPersist being null counts as allowed, and
            // the A/B switch must not disable restore.
            if (foreground && richPushContent?.foregroundPersist != false && !CommonABTest.isForegroundPushRestoreDisabled()) {
                workManager.storeRichPush(notificationId, pushInfo)
            }
            currentDisplayMode = displayMode
        } else {
            currentDisplayMode = RichPushDisplayMode.NONE
        }

        // Covers the case where a foreground display was required but the mode ended as something
        // else, such as a failure or a fallback mode. The error is logged and the stored entry
        // removed once, and fallbackUsed then turns off foreground for later rebuilds.
        if (foreground && currentDisplayMode != RichPushDisplayMode.FOREGROUND_RICH_PUSH && !fallbackUsed) {
            CustomNotificationUtils.logPushError(
                notificationId,
                pushInfo,
                "fallback",
                displayMode.name
            )
            fallbackUsed = true
            workManager.removeRichPush(notificationId)
        }

        return result
    }

    fun fallbackToDefault(context: Context) {
        // Uses the same order as resolveDisplayMode: the forced mode first, then the content's
        // fallback mode, then normal display.
        val fallbackMode = resolveDisplayMode()
        L.debug(TAG, "fallback to: $fallbackMode")
        showInDisplayMode(context, fallbackMode)
    }

    /**
     * A rebuild happens only when the value actually changes, because refresh cancels the timers,
     * the downloads and the stored entry.
     */
    fun setDarkMode(context: Context, darkMode: Boolean) {
        if (darkMode == this.darkMode) {
            return
        }
        this.darkMode = darkMode
        refresh(context)
    }

    /**
     * Stops everything tied to the current display, then parses, downloads and shows again from
     * the stored push info. It does nothing more when no push info was ever set.
     */
    fun refresh(context: Context) {
        L.debug(TAG, "refresh, $notificationId")
        workManager.removeRichPush(notificationId)
        countdownTimerManager.clearTimers()
        immediateTimer.stop()
        refreshTimer.stop()
        CustomNotificationUtils.trackRichPushClear(
            notificationId,
            pushInfo,
            currentDisplayMode.toString(),
            "refresh"
        )

        getTracker().stopTracking()
        // Any throwable from the disposables call is swallowed so the reset steps below still run.
        try {
            disposables.a()
        } catch (unused: Throwable) {
        }

        needsRefresh = false
        val pushInfo = pushInfo ?: return
        val success = rebuildNotification(context, pushInfo)
        // rebuildNotification returns false only when the rich content is missing or does not
        // parse. Then no rebuilt view will arrive and the old notification is cancelled.
        if (!success) {
            L.debug(TAG, "refresh failed, $notificationId")
            notificationManager.cancel(notificationId)
        }
    }

    /**
     * Final teardown. Unlike refresh it sets cleared, so no later show can re-post, and it always
     * cancels the posted notification.
     */
    fun clear() {
        L.debug(TAG, "clear")
        CustomNotificationUtils.trackRichPushClear(
            notificationId,
            pushInfo,
            currentDisplayMode.toString(),
            "innerClear"
        )
        cleared = true
        workManager.removeRichPush(notificationId)
        countdownTimerManager.clearTimers()
        try {
            disposables.a()
        } catch (unused: Throwable) {
        }

        needsRefresh = false
        immediateTimer.stop()
        refreshTimer.stop()
        notificationManager.cancel(notificationId)
        getTracker().stopTracking()
    }

    fun getNotificationContent(): CustomNotificationContent? {
        return notificationContent
    }

    fun getNotification(): Notification? {
        return notification
    }

    fun getRichPushContent(): CustomRichPushContent? {
        return richPushContent
    }

    fun getPushInfo(): CoupangPushVO? {
        return pushInfo
    }

    fun isForeground(): Boolean {
        return foreground
    }

    fun isNeedsRefresh(): Boolean {
        return needsRefresh
    }

    fun setNeedsRefresh(needsRefresh: Boolean) {
        this.needsRefresh = needsRefresh
    }

    /**
     * Parses the content and downloads images without showing anything. The callback gets the
     * content and an image provider backed by the downloaded map. It returns false at once when
     * there is no usable rich push data.
     */
    fun prepareNotification(
        context: Context,
        pushInfo: CoupangPushVO,
        callback: (CustomNotificationContent, RichNotificationImageProvider) -> Unit
    ): Boolean {
        this.pushInfo = pushInfo
        val content = resolveRichPushContent(pushInfo) ?: return false
        downloadImages(content) { bitmapModel ->
            callback(content, object : RichNotificationImageProvider {
                override fun getImage(url: String?): CustomNotificationImageResult? {
                    return bitmapModel.imageResultMap?.get(url)
                }
            })
        }
        return true
    }

    /**
     * The true result means only that the content parsed. The show happens later in the download
     * callback, and exceptions thrown there are logged, not rethrown.
     */
    fun rebuildNotification(context: Context, pushInfo: CoupangPushVO): Boolean {
        this.pushInfo = pushInfo
        val content = resolveRichPushContent(pushInfo) ?: return false
        downloadImages(content) { bitmapModel ->
            try {
                showWithFallback(
                    context,
                    pushInfo,
                    content,
                    object : RichNotificationImageProvider {
                        override fun getImage(url: String?): CustomNotificationImageResult? {
                            return bitmapModel.imageResultMap?.get(url)
                        }
                    }
                )
            } catch (e: Exception) {
                CustomNotificationUtils.logPushError(
                    notificationId,
                    this.pushInfo,
                    "showNotificationInner",
                    e.message
                )
                L.error(TAG, "showNotification", e)
            }
        }
        return true
    }

    /**
     * Order matters here: the notification must be built first, because building also sets
     * foregroundBuilder, and the display modes post or hand off the stored notification field.
     */
    private fun showWithFallback(
        context: Context,
        pushInfo: CoupangPushVO,
        content: CustomNotificationContent,
        provider: RichNotificationImageProvider?
    ) {
        if (cleared) {
            return
        }

        notificationContent = content
        notification = buildNotification(context, pushInfo, content, provider)
        foreground = isForegroundRequired()
        if (foreground) {
            L.debug(TAG, "startForegroundService for foreground notification")
            // A silent re-show skips the foreground service when the opt rule asks for
            // fastFallback or restore is disabled by A/B test. A first show always tries
            // foreground.
            val forceFallback = silent &&
                (richPushContent?.optRule?.contains("fastFallback") == true ||
                    CommonABTest.isForegroundPushRestoreDisabled())

            if (forceFallback) {
                CustomNotificationUtils.trackOptRule(notificationId, "forceFallback")
            }

            if (!forceFallback &&
                showInDisplayMode(context, RichPushDisplayMode.FOREGROUND_RICH_PUSH)
            ) {
                // do nothing, success
            } else {
                CustomNotificationUtils.logPushError(
                    notificationId,
                    pushInfo,
                    "foregroundNotificationFallback",
                    "fallback:" + richPushContent?.fallbackDisplayMode + ", " + forcedDisplayMode
                )
                L.debug(TAG, "foreground notification fail, fallback to: ${resolveDisplayMode()}")
                // resolveDisplayMode is called again here rather than reused from the log line
                // above. It is pure over the same fields, so both calls give the same mode.
                showInDisplayMode(context, resolveDisplayMode())
            }
        } else {
            showInDisplayMode(context, RichPushDisplayMode.NORMAL_RICH_PUSH)
        }

        getTracker().startTracking()
    }

    /**
     * Timers are stopped first so that the normal mode can restart them cleanly and other modes do
     * not keep re-posting the custom notification.
     */
    private fun showInMode(context: Context, mode: RichPushDisplayMode): Boolean {
        immediateTimer.stop()
        refreshTimer.stop()

        val pushInfo = pushInfo ?: return false
        return when (mode) {
            RichPushDisplayMode.FOREGROUND_RICH_PUSH -> {
                // The foreground precheck passes unless the content asks for it and the app is not
                // currently in the foreground.
                val precheckPassed = richPushContent?.precheckForeground != true || foregroundMonitor.isForeground
                RichPushForegroundService.start(
                    context,
                    notificationId,
                    precheckPassed
                )
            }

            RichPushDisplayMode.NORMAL_RICH_PUSH -> {
                showNormalRichPush()
                true
            }

            // Reports success as soon as creation is requested. The notification is posted in the
            // callback, and a null result posts nothing.
            RichPushDisplayMode.FALLBACK_DEFAULT -> {
                notificationCreator.createImageNotification(
                    context,
                    pushInfo,
                    silent
                ) { notification ->
                    notification?.let {
                        notificationManager.notify(notificationId, it)
                    }
                }
                true
            }

            // The banner builder is posted in its callback, marked silent first for silent shows.
            // A null builder posts nothing, yet this still returns true.
            RichPushDisplayMode.FALLBACK_FULL_BANNER -> {
                notificationCreator.createFullBannerNotification(context, pushInfo) { builder ->
                    builder?.also {
                        if (silent) {
                            it.setSilent(true)
                        }
                        notificationManager.notify(notificationId, it.build())
                    }
                }
                true
            }

            else -> false
        }
    }

    /**
     * Any exception from posting is logged and reported as false, which the timer callbacks use in
     * their tick result.
     */
    private fun updateNotification(): Boolean {
        return try {
            notificationManager.notify(notificationId, notification)
            true
        } catch (e: Exception) {
            L.error(TAG, "Failed to update notification, stopping timer", e)
            CustomNotificationUtils.logPushError(
                notificationId,
                pushInfo,
                "updateNotification",
                e.message
            )
            false
        }
    }

    /**
     * Maps the group timer state to whether ticking should go on. NONE and EXPIRED stop both
     * timers. WAITING stops only immediateTimer, so refreshTimer keeps checking. Only COUNTING
     * returns true.
     */
    private fun updateTimerView(): Boolean {
        val newTimerState = countdownTimerManager.groupTimerState()
        timerViewState = newTimerState
        L.debug(TAG, "updateTimerView, timerState: $newTimerState")
        return when (newTimerState) {
            TimerViewState.NONE, TimerViewState.EXPIRED -> {
                immediateTimer.stop()
                refreshTimer.stop()
                false
            }
            TimerViewState.WAITING -> {
                immediateTimer.stop()
                false
            }
            TimerViewState.COUNTING -> true
        }
    }

    private fun resolveDisplayMode(): RichPushDisplayMode {
        forcedDisplayMode?.let {
            return it
        }
        richPushContent?.fallbackDisplayMode?.let {
            return it
        }
        return if (pushInfo != null) {
            RichPushDisplayMode.NORMAL_RICH_PUSH
        } else {
            RichPushDisplayMode.NONE
        }
    }

    /**
     * Foreground display is used only on SDK 33 or newer, only when the content sets isForeground
     * to true, and only if no fallback has happened yet.
     */
    private fun isForegroundRequired(): Boolean {
        return !fallbackUsed &&
            Build.VERSION.SDK_INT >= 33 &&
            richPushContent?.isForeground == true
    }

    private fun addComponents(
        context: Context,
        remoteViews: RemoteViews,
        containerViewId: Int,
        components: List<NotificationComponent<*>>,
        provider: RichNotificationImageProvider?
    ) {
        // The container is cleared first so rebuilding the same RemoteViews does not add rows
        // twice.
        remoteViews.removeAllViews(containerViewId)
        var textComponentIndex = 0
        for (component in components) {
            when (component) {
                is TextComponent -> {
                    // Only text components advance the index. For the list text, image, text, the
                    // two text rows get indexes 1 and 2.
                    textComponentIndex++
                    addTextComponent(
                        context,
                        remoteViews,
                        containerViewId,
                        component.data,
                        textComponentIndex
                    )
                }
                is ImageComponent -> {
                    addImageComponent(
                        context,
                        remoteViews,
                        containerViewId,
                        component.data,
                        provider
                    )
                }
                is TimerComponent -> {
                    addTimerComponent(context, remoteViews, containerViewId, component.data)
                }
                else -> {
                    L.warn(TAG, "Unknown component: $component")
                }
            }
        }
    }

    private fun addTextComponent(
        context: Context,
        remoteViews: RemoteViews,
        containerViewId: Int,
        data: TextComponentData?,
        textComponentIndex: Int
    ) {
        data ?: return
        // Indexes 1 to 3 use compiled resources. Higher indexes are looked up by name, so index 4
        // looks for the layout rich_nc_text_layout_4. A result of 0 means the resource does not
        // exist and the row is skipped.
        val layoutId = when (textComponentIndex) {
            1 -> R.layout.rich_nc_text_layout_1
            2 -> R.layout.rich_nc_text_layout_2
            3 -> R.layout.rich_nc_text_layout_3
            else -> context.resources.getIdentifier(
                "$textLayoutPrefix$textComponentIndex",
                "layout",
                context.packageName
            )
        }
        if (layoutId == 0) {
            L.warn(TAG, "Layout not found for text component: $textComponentIndex")
            return
        }
        val remoteViewsRow = RemoteViews(context.packageName, layoutId)
        val textViewId = when (textComponentIndex) {
            1 -> R.id.rich_nc_text_1
            2 -> R.id.rich_nc_text_2
            3 -> R.id.rich_nc_text_3
            else -> context.resources.getIdentifier(
                "$textIdPrefix$textComponentIndex",
                "id",
                context.packageName
            )
        }
        if (textViewId == 0) {
            L.warn(TAG, "ID not found for text component: $textComponentIndex")
            return
        }
        // Spacing values are read as dp and converted to pixels before being applied as top
        // padding of the text view.
        data.topSpacing?.let { spacing ->
            remoteViewsRow.setViewPadding(textViewId, 0, Dp.toPx(spacing.toInt(), context), 0, 0)
        }
        data.maxLines?.let { maxLines ->
            remoteViewsRow.setInt(textViewId, "setMaxLines", maxLines.toInt())
        }
        // The enum ordinal is passed as an int, so the order of the ellipsize enum must match what
        // the view expects.
        data.ellipsize?.let { ellipsize ->
            remoteViewsRow.setInt(textViewId, "setEllipsize", ellipsize.ordinal)
        }
        val styledText = CustomNotificationUtils.buildStyledText(context, data.phrases)
        remoteViewsRow.setTextViewText(textViewId, styledText)
        remoteViews.addView(containerViewId, remoteViewsRow)
    }

    private fun addTimerComponent(
        context: Context,
        remoteViews: RemoteViews,
        containerViewId: Int,
        data: TimerComponentData?
    ) {
        data ?: return
        // A timer without a style defaults to TEXT. The field is written back into the data, so
        // later rebuilds see it as already set.
        if (data.timerStyle == null) {
            data.timerStyle = TimerStyle.TEXT
        }
        // The timer manager builds the view and tracks the timer, and updateTimerView later reads
        // their group state.
        val timerView = countdownTimerManager.createTimerViews(context, data)
        remoteViews.addView(containerViewId, timerView)
    }

    private fun addImageComponent(
        context: Context,
        remoteViews: RemoteViews,
        containerViewId: Int,
        data: ImageComponentData?,
        provider: RichNotificationImageProvider?
    ) {
        // An image row is added only when a provider exists and has a bitmap for the URL. Failed
        // or skipped downloads simply leave the image out.
        provider ?: return
        val imageResult = provider.getImage(data?.url)
        imageResult ?: return
        val bitmap = imageResult.bitmap ?: return
        val remoteView = RemoteViews(context.packageName, R.layout.rich_nc_image_layout)
        data?.topSpacing?.let {
            remoteView.setViewPadding(R.id.rich_nc_image, 0, Dp.toPx(it.toInt(), context), 0, 0)
        }
        remoteView.setViewVisibility(R.id.rich_nc_image, View.VISIBLE)
        remoteView.setImageViewBitmap(R.id.rich_nc_image, bitmap)
        // Width and height act as dp maximums on the image view, not fixed sizes.
        data?.width?.let {
            remoteView.setInt(R.id.rich_nc_image, "setMaxWidth", Dp.toPx(it.toInt(), context))
        }
        data?.height?.let {
            remoteView.setInt(R.id.rich_nc_image, "setMaxHeight", Dp.toPx(it.toInt(), context))
        }
        remoteViews.addView(containerViewId, remoteView)
    }

    /**
     * Parses the rich push JSON, keeps the full parsed object in richPushContent, and configures
     * the timer manager from it. It returns the dark variant in dark mode, falling back to light
     * when dark is absent.
     */
    private fun resolveRichPushContent(pushInfo: CoupangPushVO?): CustomNotificationContent? {
        val richPushData = pushInfo?.richPushData
        if (TextUtils.isEmpty(richPushData)) {
            return null
        }
        try {
            val content = CustomNotificationUtils.gson.fromJson(
                richPushData,
                CustomRichPushContent::class.java
            )
            richPushContent = content
            content.maxCountDownTimeInSecond?.let {
                // The content gives seconds and the manager takes milliseconds, so 60 becomes
                // 60000.
                countdownTimerManager.setWaitThreshold(it.toLong() * 1000)
            }
            content.atLeastStartUpCountDownTimes?.let {
                countdownTimerManager.setSkipCount(it.toLong())
            }
            return if (darkMode) {
                content.dark ?: content.light
            } else {
                content.light
            }
        } catch (e: Exception) {
            L.error(TAG, "parseNotificationContent", e)
            return null
        }
    }

    private fun buildNotification(
        context: Context,
        pushInfo: CoupangPushVO?,
        content: CustomNotificationContent,
        provider: RichNotificationImageProvider?
    ): Notification {
        // The optContext opt rule swaps the passed context for the application context for every
        // view built below.
        val appContext = if (richPushContent?.optRule?.contains("optContext") == true) {
            CustomNotificationUtils.trackOptRule(notificationId, "optContext")
            context.applicationContext
        } else {
            context
        }
        var builder = notificationCreator.createBaseNotification(appContext, pushInfo)
        if (silent) {
            builder.setSilent(true)
        }

        builder = builder.setContentTitle(
            CustomNotificationUtils.buildStyledText(
                appContext,
                content.title?.data?.phrases
            )
        )
        val backgroundRaw = content.background
        if (!backgroundRaw.isNullOrEmpty()) {
            // A parsed value of 0, whether from an unparsable string or a literal zero color, is
            // treated as no color and leaves the notification uncolorized.
            val backgroundColor = WidgetUtil.parseColorOrDefault(backgroundRaw, 0)
            if (backgroundColor != 0) {
                builder.setColorized(true)
                builder.setColor(backgroundColor)
            }
        }
        // The first component of each body gets a default top spacing of 4 when it has none. This
        // mutates the parsed content, so later rebuilds keep the value.
        content.collapsedBody?.firstOrNull()?.let { firstComponent ->
            if (firstComponent.data?.topSpacing == null) {
                firstComponent.data?.let { applyTopSpacing(it, 4) }
            }
        }
        content.expandedBody?.firstOrNull()?.let { firstComponent ->
            if (firstComponent.data?.topSpacing == null) {
                firstComponent.data?.let { applyTopSpacing(it, 4) }
            }
        }

        val collapsedView = buildCollapsedView(appContext, content, provider)
        builder.setCustomContentView(collapsedView)
        val expandedView = buildExpandedView(appContext, content, provider)
        builder.setCustomBigContentView(expandedView)

        // The decorated style keeps the system header and actions around the custom collapsed and
        // expanded views.
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())

        // Kept so onForegroundTick can later rebuild this same notification as silent.
        foregroundBuilder = builder
        return builder.build()
    }

    private fun buildCollapsedView(
        context: Context,
        content: CustomNotificationContent,
        provider: RichNotificationImageProvider?
    ): RemoteViews {
        val collapsedView = RemoteViews(context.packageName, R.layout.rich_nc_collapsed_layout)
        val titleComponent = content.title
        val titleWidgetId = R.id.notification_title
        val styledTitle = CustomNotificationUtils.buildStyledText(
            context,
            titleComponent?.data?.phrases
        )
        if (!TextUtils.isEmpty(styledTitle)) {
            collapsedView.setTextViewText(titleWidgetId, styledTitle)
            collapsedView.setViewVisibility(titleWidgetId, View.VISIBLE)
        } else {
            collapsedView.setViewVisibility(titleWidgetId, View.GONE)
        }
        val collapsedContainerId = R.id.notification_body_container
        content.collapsedBody?.let {
            addComponents(context, collapsedView, collapsedContainerId, it, provider)
        }
        // The right-side collapsed timer defaults to BOX before it is added. Because the style is
        // then set, the TEXT default in addTimerComponent does not apply to it.
        val rightTimerComponent = content.rightCollapsedTimer
        rightTimerComponent?.let { component ->
            if (component.data?.timerStyle == null) {
                component.data?.timerStyle = TimerStyle.BOX
            }
            val rightTimerContainerId = R.id.right_timer_container
            addComponents(
                context,
                collapsedView,
                rightTimerContainerId,
                listOf(component),
                provider
            )
        }
        return collapsedView
    }

    private fun buildExpandedView(
        context: Context,
        content: CustomNotificationContent,
        provider: RichNotificationImageProvider?
    ): RemoteViews {
        val expandedView = RemoteViews(context.packageName, R.layout.rich_nc_expanded_layout)
        val titleComponent = content.title
        val titleWidgetId = R.id.notification_title
        val styledTitle = CustomNotificationUtils.buildStyledText(
            context,
            titleComponent?.data?.phrases
        )
        if (styledTitle?.isNotEmpty() == true) {
            expandedView.setTextViewText(R.id.notification_title, styledTitle)
            expandedView.setViewVisibility(titleWidgetId, View.VISIBLE)
        } else {
            expandedView.setViewVisibility(titleWidgetId, View.GONE)
        }
        val expandedContainerId = R.id.notification_body_container
        content.expandedBody?.let {
            addComponents(context, expandedView, expandedContainerId, it, provider)
        }
        return expandedView
    }

    private fun downloadImages(
        content: CustomNotificationContent,
        callback: (CustomNotificationBitmapModel) -> Unit
    ) {
        L.debug(TAG, "downloadImage for notificationId: $notificationId")
        // Only the first image component of each body is downloaded. Later image components find
        // no bitmap in the map and are skipped.
        val collapsedUrl = content.collapsedBody?.filterIsInstance<ImageComponent>()?.firstOrNull()?.data?.url
        val expandedUrl = content.expandedBody?.filterIsInstance<ImageComponent>()?.firstOrNull()?.data?.url
        val collapsedSingle =
            loadImageSingle(collapsedUrl) { true }.subscribeOn(Schedulers.d())
        val expandedSingle =
            loadImageSingle(expandedUrl) { true }.subscribeOn(Schedulers.d())
        val hasAnyUrl =
            (!collapsedUrl.isNullOrEmpty()) || (!expandedUrl.isNullOrEmpty())
        // With no URLs at all the callback runs right away on the calling thread with an empty
        // model. Otherwise it runs on the main thread after both loads finish.
        if (hasAnyUrl) {
            Single.zip(
                collapsedSingle,
                expandedSingle,
                BiFunction<CustomNotificationImageResult, CustomNotificationImageResult, CustomNotificationBitmapModel> { collapseImage, expandedImage ->
                    val map = HashMap<String, CustomNotificationImageResult>()
                    // The map is keyed by URL. If both bodies use the same URL, the expanded
                    // result overwrites the collapsed one.
                    collapsedUrl?.let { map[it] = collapseImage }
                    expandedUrl?.let { map[it] = expandedImage }
                    CustomNotificationBitmapModel(map)
                }
            )
                .subscribeOn(Schedulers.d())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<CustomNotificationBitmapModel> {
                    // Adding the subscription lets refresh and clear drop a download still in
                    // flight, so its callback never shows a stale notification.
                    override fun onSubscribe(d: Disposable) {
                        try {
                            this@CustomizableRichPush.disposables.add(d)
                        } catch (e: Throwable) {
                            L.error(TAG, "downloadImage error", e)
                        }
                    }

                    override fun onSuccess(data: CustomNotificationBitmapModel) {
                        callback(data)
                    }

                    // On error the callback still runs with a null map. The provider then returns
                    // null for every URL and the notification is shown without images.
                    override fun onError(e: Throwable) {
                        L.error(TAG, "downloadImage error", e)
                        callback(CustomNotificationBitmapModel(null))
                    }
                })
        } else {
            callback(CustomNotificationBitmapModel(null))
        }
    }

    private fun loadImageSingle(
        url: String?,
        shouldLoad: () -> Boolean
    ): Single<CustomNotificationImageResult> {
        // A load failure emits an empty result instead of an error, so one failed image does not
        // fail the zip and drop the other image.
        return Single.create { emitter ->
            if (shouldLoad()) {
                ImageLoader.newRequester().load(url)
                    .failedListener { exception: Exception? ->
                        emitter.onSuccess(CustomNotificationImageResult())
                        true
                    }
                    .into { bitmap: Bitmap? ->
                        emitter.onSuccess(CustomNotificationImageResult(bitmap))
                    }
            } else {
                emitter.onSuccess(CustomNotificationImageResult())
            }
        }
    }

    private fun getTracker(): RichPushTracker {
        return trackerLazy.value
    }

    private fun createTrackerLater(): RichPushTracker {
        return RichPushTracker(notificationId, this, foregroundMonitor)
    }

    /**
     * The tracker is created on first use and receives this instance along with the foreground
     * monitor.
     */
    private val trackerLazy = lazy {
        createTrackerLater()
    }

    companion object {
        private const val TAG = "CustomizableRichPush"

        /**
         * Only the three known data types take the spacing. Any other component data is left
         * unchanged.
         */
        private fun applyTopSpacing(data: ComponentData, spacing: Int) {
            when (data) {
                is TextComponentData -> data.topSpacing = spacing
                is ImageComponentData -> data.topSpacing = spacing
                is TimerComponentData -> data.topSpacing = spacing
            }
        }
    }
}
