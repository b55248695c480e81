/*
 * Tracks impression, page-view, page-leave, interaction and fold-state analytics, all handed to
 * one injected ImplicitLogSender. initialize attaches the sender and registers activity lifecycle
 * callbacks, which send page views on resume and page leaves on stop, and clear per-page state on
 * destroy. registerWidget and registerComponentView build a LoggingInfo for a view and put it into
 * pendingLogs, keyed by its uniqueId and grouped by page-view id. They then start a 200 ms polling
 * timer that sends each entry's impression once its exposure rule is met. The timer stops when
 * pendingLogs empties or after three idle seconds.
 */
package com.telvilia.mobile.implicitlogging

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.implicitlogging.util.FoldableDeviceUtil
import com.telvilia.mobile.logger.SchemaModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Callers use the shared instance from getInstance or initialize, since the constructor is
 * private; logging is a no-op until attachLogger has set logSender.
 */
class ImplicitManager private constructor() {

    /**
     * When true, interaction logs and errors are also written to logcat.
     */
    private var debugEnabled: Boolean = false
    /**
     * Views waiting for their exposure condition, keyed by LoggingInfo.uniqueId; the timer walks
     * its values on every tick, and sent or detached entries are removed.
     */
    val pendingLogs = ConcurrentHashMap<String, LoggingInfo>()
    /**
     * Pending entries grouped by page-view id, so that clearActivity can drop every entry of a
     * destroyed page.
     */
    private val activityLogs = ConcurrentHashMap<String, MutableList<LoggingInfo>>()
    /**
     * Interaction logs already sent per page-view id, capped at three by sendPageInteract.
     */
    private val interactionCounts = ConcurrentHashMap<String, Int>()
    /**
     * Used when a registration passes no rule: zero exposed area and zero exposure time.
     */
    private val defaultRule = LoggingInfoRule(0f, 0L)
    private var timerDisposable: Disposable? = null
    /**
     * Timestamp from elapsedRealtime taken when the timer starts; 0 turns off the idle check in
     * onTimerTick.
     */
    val lastActivityTime = AtomicLong(TIMER_START_INIT_VALUE)
    private var logSender: ImplicitLogSender<SchemaModel>? = null
    /**
     * Queried on every page view to decide whether a fold-state log is also sent; defaults to off.
     */
    var foldLogEnabledProvider: () -> Boolean = { false }

    /**
     * Private setup step called only from initialize; the lifecycle callbacks are registered here,
     * so page logging needs initialize to be called with the Application.
     */
    private fun attachLogger(context: Context, sender: ImplicitLogSender<SchemaModel>, isDebug: Boolean) {
        logSender = sender
        debugEnabled = isDebug
        registerLifecycleCallbacks(context)
    }

    /**
     * Builds the pending record for a view: caller extras, a non-blank id, a readable exposure
     * condition, page ids from the hosting activity, and widget data from the nearest tagged
     * provider. It then derives uniqueId from all of these.
     */
    private fun createLoggingInfo(
        rule: LoggingInfoRule?,
        view: View,
        componentName: String?,
        id: Any?,
        extra: Array<out Pair<String, Any?>>
    ): LoggingInfo {
        val loggingRule = rule ?: defaultRule
        val info = LoggingInfo(
            webView = WeakReference(view),
            componentName = componentName,
            rule = loggingRule
        )
        // Caller extras go in first, so the id, exposure condition and provider extras written
        // below replace any caller entry with the same key.
        if (extra.isNotEmpty()) {
            info.extra.putAll(extra)
        }
        if (id != null) {
            val idStr = id.toString()
            // An id whose string form is blank, such as "  ", is not recorded.
            if (!idStr.trim().isEmpty()) {
                info.extra[COMPONENT_ID] = id
            }
        }
        // With rule (0.5f, 1000L) this yields "exposure area: 0.500000, time: 1000"; the default
        // rule yields "exposure area: 0.000000, time: 0".
        info.extra[EXPOSURE_CONDITION] =
            String.format(EXPOSURE_CONDITION_FORMAT, loggingRule.exposedArea, loggingRule.exposedTimeMilli)
        val context = view.context
        if (context != null) {
            val activity = ActivityUtil.getActivity(context)
            if (activity != null) {
                info.pvId = ImplicitLoggingUtil.getPageViewId(activity)
                info.domain = ImplicitLoggingUtil.getPageDomain(activity)
                info.page = ImplicitLoggingUtil.getPageName(activity)
            }
        }
        val provider = ImplicitLoggingUtil.findDataProvider(view) { it?.getTag(R.id.implicit_logging_tag) != null }
        if (provider != null) {
            val data = provider.provideImplicitLog()
            if (data != null) {
                info.widgetName = data.widgetName
                info.widgetId = data.widgetId
                info.traceId = data.traceId
                info.serverTime = data.serverTime
                info.extra.putAll(data.extra)
            }
        }
        // Eight fields joined by underscores, with nulls rendered as "null". For example, domain
        // "home", pvId "p1", no traceId, widget "banner"/"w1", component "cta", id 7 and view hash
        // 1234 give "home_p1_null_banner_w1_cta_7_1234". The view hash keeps two views with
        // otherwise equal data apart.
        info.uniqueId = String.format(
            "%s_%s_%s_%s_%s_%s_%s_%s",
            *arrayOf(
                info.domain,
                info.pvId,
                info.traceId,
                info.widgetName,
                info.widgetId,
                componentName,
                id,
                view.hashCode()
            )
        )
        return info
    }

    /**
     * Asynchronous: the fold-state log is sent from the FoldableDeviceUtil callback whenever it
     * fires, using the domain and page captured at page-view time.
     */
    private fun observeFoldState(activity: Activity, pageDomain: String?, pageName: String?) {
        FoldableDeviceUtil.getFoldableStateAsync(activity) { state ->
            val builder = PageEnterIsFold.Builder(pageDomain, pageName)
                .setFoldableType(FoldableDeviceUtil.run { state.getFoldOrientation() })
                .setFoldableUnfolded(FoldableDeviceUtil.run { state.getFoldStateLabel() })
            logSender?.send(builder.build())
        }
    }

    /**
     * Called from the timer once an entry's exposure is reached. It re-reads the provider for the
     * view at send time, so the impression goes out at most once per ImplicitLogData; if
     * getWebView returns null, nothing is sent.
     */
    fun sendPendingImpression(loggingInfo: LoggingInfo) {
        var dataProvider: ImplicitLogDataProvider? = null
        val view = loggingInfo.getWebView()
        if (view != null) {
            dataProvider = ImplicitLoggingUtil.findDataProvider(view) { it?.getTag(R.id.implicit_logging_tag) != null }
        }
        if (dataProvider != null) {
            val data = dataProvider.provideImplicitLog()
            if (data != null && !data.isLogSent) {
                val builder = ImplicitImpression.Builder(
                    loggingInfo.domain,
                    loggingInfo.page,
                    "",
                    loggingInfo.pvId,
                    loggingInfo.traceId,
                    loggingInfo.widgetName,
                    loggingInfo.serverTime
                ).apply {
                    withComponentName(loggingInfo.componentName)
                    if (loggingInfo.extra.isNotEmpty()) {
                        for ((key, value) in loggingInfo.extra) {
                            putExtra(key, value)
                        }
                    }
                    // widgetId is written after the extras, with an empty string when absent.
                    putExtra(WIDGET_ID, loggingInfo.widgetId ?: "")
                }
                logSender?.send(builder.build())
                // Marking the data as sent makes later ticks and re-registrations for the same
                // data skip it.
                data.isLogSent = true
            }
        }
    }

    /**
     * Sends an impression immediately, bypassing pendingLogs and the exposure timer. It needs a
     * non-null provider and data, a resolvable activity, enabled data and no earlier send.
     */
    fun logImpression(
        context: Context?,
        dataProvider: ImplicitLogDataProvider?,
        componentName: String? = null,
        id: Any? = null,
        vararg extra: Pair<String, Any?>
    ) {
        if (dataProvider != null) {
            val data = dataProvider.provideImplicitLog()
            if (data != null && context != null) {
                val activity = ActivityUtil.getActivity(context)
                if (activity != null && data.enable && !data.isLogSent) {
                    // Missing page or widget values become empty strings, and a missing serverTime
                    // becomes -1.
                    val schema = ImplicitImpression.Builder(
                        ImplicitLoggingUtil.getPageDomain(activity) ?: "",
                        ImplicitLoggingUtil.getPageName(activity) ?: "",
                        "",
                        ImplicitLoggingUtil.getPageViewId(activity) ?: "",
                        data.traceId ?: "",
                        data.widgetName ?: "",
                        data.serverTime ?: -1L
                    ).apply {
                        if (componentName != null && componentName.trim().isNotEmpty()) {
                            withComponentName(componentName)
                        }
                        if (id != null && id.toString().trim().isNotEmpty()) {
                            putExtra(COMPONENT_ID, id.toString())
                        }
                        if (extra.isNotEmpty()) {
                            for (item in extra) {
                                putExtra(item.first, item.second)
                            }
                        }
                        // Provider extras are written after the component id and the caller's
                        // extras, and widgetId is written last of all.
                        val extraData = data.extra
                        if (extraData.isNotEmpty()) {
                            for ((key, value) in extraData) {
                                putExtra(key, value)
                            }
                        }
                        putExtra(WIDGET_ID, data.widgetId ?: "")
                    }.build()
                    sendLog(schema)
                    // Shares the isLogSent flag with sendPendingImpression, so whichever path
                    // sends first blocks the other for this data.
                    data.isLogSent = true
                }
            }
        }
    }

    /**
     * Sends an impression for the tagged view at or above [view], with [cta] as its component name.
     */
    fun logImplicitImpression(view: View?, cta: String? = null, pairs: Array<out Pair<String, Any?>> = emptyArray()) {
        val target = view ?: return
        val dataProvider = target.findDataProvider { it?.getTag(R.id.implicit_logging_tag) != null }
        logImpression(target.context, dataProvider, cta, null, *pairs)
    }

    fun sendLog(log: SchemaModel) {
        logSender?.send(log)
    }

    /**
     * When the page name is null, the domain is used as the page name; pvId may be null.
     */
    fun sendPageLeave(activity: Activity) {
        val domain = ImplicitLoggingUtil.getPageDomain(activity)
        val page = ImplicitLoggingUtil.getPageName(activity) ?: domain
        val pvId = ImplicitLoggingUtil.getPageViewId(activity)
        val builder = ImplicitPageLeave.Builder(domain, page, "page_leave", pvId)
        logSender?.send(builder.build())
    }

    /**
     * Called on every resume, so returning to an activity sends another page view with the same
     * page-view id.
     */
    fun sendPageView(activity: Activity) {
        val domain = ImplicitLoggingUtil.getPageDomain(activity)
        val page = ImplicitLoggingUtil.getPageName(activity) ?: domain
        val pvId = ImplicitLoggingUtil.getPageViewId(activity)
        val builder = ImplicitPageView.Builder(domain, page, "page_view", pvId)
        logSender?.send(builder.build())
        if (foldLogEnabledProvider()) {
            observeFoldState(activity, domain, page)
        }
    }

    fun sendPageInteract(activity: Activity, clickArea: String?) {
        // Activities with no page-view id send no interaction log and are not counted.
        val pvId = ImplicitLoggingUtil.getPageViewId(activity) ?: return
        if (debugEnabled) {
            Log.d(
                "ImplicitManager",
                "sendPageInteractLog, " + clickArea + ", " +
                        ImplicitLoggingUtil.getPageName(activity) + ", " +
                        pvId + ", " + interactionCounts[pvId]
            )
        }
        // At most three interaction logs are sent per page view
        val count = interactionCounts[pvId] ?: 0
        // With count 2 this call sends and stores 3, and every later call for that pvId is skipped
        // until clearActivity removes the count.
        if (count < 3) {
            val domain = ImplicitLoggingUtil.getPageDomain(activity)
            val page = ImplicitLoggingUtil.getPageName(activity) ?: domain

            val builder = PageInteraction.Builder(domain, page, "page_interact").apply {
                if (!clickArea.isNullOrEmpty()) {
                    putExtra("clickArea", clickArea)
                }
                putExtra("pvId", pvId)
            }

            logSender?.send(builder.build())

            val updatedCount = interactionCounts[pvId]
            if (updatedCount != null) {
                val incremented = updatedCount + 1
                interactionCounts[pvId] = incremented
            } else {
                interactionCounts[pvId] = 1
            }
        }
    }

    /**
     * Only starts when something is pending and no live subscription exists, so repeated calls
     * while running do nothing. Each tick first runs the idle check, then emits every pending
     * entry. The area condition is evaluated on the main thread, while timestamps and the
     * exposure-time check run on the computation scheduler. Entries that pass are finished, and an
     * error goes to reportError.
     */
    fun startTimer() {
        if (pendingLogs.isNotEmpty()) {
            if (timerDisposable == null || timerDisposable?.isDisposed == true) {
                // Restarting resets the idle clock, so the three-second idle limit counts from
                // this start.
                lastActivityTime.set(SystemClock.elapsedRealtime())
                timerDisposable = Flowable.interval(CAPTURE_INTERVAL, TimeUnit.MILLISECONDS)
                    .doOnNext { onTimerTick() }
                    .map { pendingLogs.values }
                    .flatMapIterable { it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { it.refreshSatisfiedAreaCondition() }
                    .observeOn(Schedulers.computation())
                    .doOnNext { it.updateEventTimestamp() }
                    .filter { it.isExposureTimeReached() }
                    .subscribe({ finishLogging(it) }, { reportError(it) })
            }
        }
    }

    // Stops the timer once the page has been idle for PAGE_IDLING
    fun onTimerTick() {
        val lastTime = lastActivityTime.get()
        // With the timer started at 10000 ms, a tick at 13000 ms gives 3000 >= PAGE_IDLING and
        // stops it; a stored 0 never stops it here.
        if (lastTime != 0L && SystemClock.elapsedRealtime() - lastTime >= PAGE_IDLING) {
            stopTimer()
        }
    }

    /**
     * Nulling the reference lets the next startTimer create a fresh subscription.
     */
    fun stopTimer() {
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
    }

    /**
     * Records the entry under its activity's page-view id; null activities and blank ids are
     * ignored, so such entries are only cleaned up by sending or window detach.
     */
    fun trackLoggingInfo(activity: Activity?, loggingInfo: LoggingInfo) {
        if (activity != null) {
            val pvId = ImplicitLoggingUtil.getPageViewId(activity)
            if (pvId != null && !pvId.trim().isEmpty()) {
                if (activityLogs[pvId] == null || activityLogs[pvId]!!.isEmpty()) {
                    // A synchronized list, because entries can be added from registrations while
                    // clearActivity iterates the same list.
                    val list: MutableList<LoggingInfo> = Collections.synchronizedList(ArrayList())
                    list.add(loggingInfo)
                    activityLogs[pvId] = list
                } else {
                    activityLogs[pvId]?.add(loggingInfo)
                }
            }
        }
    }

    /**
     * Drops all pending entries, the group and the interaction count for the destroyed page's view
     * id, so its views are never reported after destruction.
     */
    fun clearActivity(activity: Activity) {
        val pvId = ImplicitLoggingUtil.getPageViewId(activity)
        val infos = activityLogs[pvId]
        if (infos != null) {
            for (info in infos) {
                pendingLogs.remove(info.uniqueId)
            }
        }
        activityLogs[pvId]?.clear()
        activityLogs.remove(pvId)
        interactionCounts.remove(pvId)
    }

    /**
     * Stream errors end up here. Recording to Crashlytics is wrapped in runCatching, so a failure
     * while recording is swallowed rather than rethrown.
     */
    fun reportError(error: Throwable?) {
        if (debugEnabled) {
            Log.d("ImplicitLogger", "onErrorLogging : " + error?.message)
        }
        error?.let {
            runCatching {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    /**
     * Sends the impression, then removes the entry only if the key still maps to this same object,
     * so a newer registration under the same uniqueId stays pending.
     */
    fun finishLogging(loggingInfo: LoggingInfo) {
        sendPendingImpression(loggingInfo)
        loggingInfo.uniqueId?.let {
            pendingLogs.remove(it, loggingInfo)
        }
        if (pendingLogs.isEmpty()) {
            stopTimer()
        }
    }

    /**
     * Callbacks are registered only when context is the Application itself; any other Context
     * silently leaves page logging off. Only activities for which hasPageInfo holds are handled.
     */
    fun registerLifecycleCallbacks(context: Context) {
        (context as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (ImplicitLoggingUtil.hasPageInfo(activity) && activity is ImplicitUserInteraction) {
                    // Interaction-enabled pages start with idle tracking off. Each user
                    // interaction sends an interaction log and makes sure the exposure timer is
                    // running.
                    lastActivityTime.set(0L)
                    (activity as ImplicitUserInteraction).setImplicitUserInteraction {
                        sendPageInteract(activity, it)
                        startTimer()
                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (ImplicitLoggingUtil.hasPageInfo(activity)) {
                    clearActivity(activity)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (ImplicitLoggingUtil.hasPageInfo(activity)) {
                    sendPageView(activity)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (ImplicitLoggingUtil.hasPageInfo(activity)) {
                    sendPageLeave(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }
        })
    }

    /**
     * Registers a child view of a widget. The nearest tagged provider must exist and be enabled.
     * The view is skipped if its own tag already reports a sent log. Otherwise it is given its own
     * provider, so its impression is tracked apart from the widget's.
     */
    fun registerComponentView(
        view: View?,
        componentName: String? = null,
        id: Any? = null,
        rule: LoggingInfoRule? = null,
        vararg extra: Pair<String, Any?>
    ) {
        if (view == null) return

        val dataProvider = ImplicitLoggingUtil.findDataProvider(view) { it?.getTag(R.id.implicit_logging_tag) != null }

        val data = dataProvider?.provideImplicitLog()
        if (data == null || !data.enable) return

        val tagProvider = view.getTag(R.id.implicit_logging_tag) as? ImplicitLogDataProvider
        if (tagProvider != null) {
            val tagData = tagProvider.provideImplicitLog()
            if (tagData != null && tagData.isLogSent) return
        } else {
            // The component view gets its own copy of the widget's log data so its impression is tracked separately
            val updatedData = data.copy(
                serverTime = data.serverTime,
                enable = true,
                widgetName = data.widgetName,
                widgetId = data.widgetId,
                extra = data.extra,
                isLogSent = false
            )

            val newProvider = object : ImplicitLogDataProvider {
                override fun provideImplicitLog(): ImplicitLogData? {
                    return updatedData
                }
            }
            view.setTag(R.id.implicit_logging_tag, newProvider)
        }

        // The view is tagged by now, so the data lookup in createLoggingInfo can resolve to this
        // view's own provider.
        val loggingInfo = createLoggingInfo(rule, view, componentName, id, extra)
        if (pendingLogs.containsKey(loggingInfo.uniqueId)) {
            pendingLogs.remove(loggingInfo.uniqueId)
        }

        // When the view leaves its window, its entry is dropped, but only if the key still maps to
        // this exact LoggingInfo.
        view.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowDetached() {
                loggingInfo.uniqueId?.let {
                    pendingLogs.remove(it, loggingInfo)
                }
            }

            override fun onWindowAttached() {}
        })

        // Registration ends with the entry stored, grouped under its page and the timer started; a
        // re-registration of the same uniqueId replaces the older entry.
        loggingInfo.uniqueId?.let {
            pendingLogs[it] = loggingInfo
            trackLoggingInfo(ActivityUtil.getActivity(view.context), loggingInfo)
        }
        startTimer()
    }

    /**
     * Registers a top-level widget view. Null view, null provider, null data, disabled data or
     * already-sent data all return early. Otherwise the view is tagged with the caller's provider
     * so component views and impression lookups can find it.
     */
    fun registerWidget(
        view: View?,
        dataProvider: ImplicitLogDataProvider? = null,
        componentName: String? = null,
        id: Any? = null,
        rule: LoggingInfoRule? = null,
        vararg extra: Pair<String, Any?>
    ) {
        if (view == null || dataProvider == null || dataProvider.provideImplicitLog() == null) return

        val data = dataProvider.provideImplicitLog()
        if (data == null || !data.enable) return

        val provider = dataProvider.provideImplicitLog()
        if (provider != null && provider.isLogSent) return

        view.setTag(R.id.implicit_logging_tag, dataProvider)

        val loggingInfo = createLoggingInfo(rule, view, componentName, id, extra)
        if (pendingLogs.containsKey(loggingInfo.uniqueId)) {
            pendingLogs.remove(loggingInfo.uniqueId)
        }

        view.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowDetached() {
                loggingInfo.uniqueId?.let {
                    pendingLogs.remove(it, loggingInfo)
                }
            }

            override fun onWindowAttached() {}
        })

        loggingInfo.uniqueId?.let {
            pendingLogs[it] = loggingInfo
            trackLoggingInfo(ActivityUtil.getActivity(view.context), loggingInfo)
        }
        startTimer()
    }

    /**
     * Shorthand with no component name, id or rule, so the default rule and an id-free uniqueId
     * are used.
     */
    fun registerWidget(view: View?, dataProvider: ImplicitLogDataProvider?, vararg extra: Pair<String, Any?>) {
        registerWidget(view, dataProvider, null, null, null, *extra)
    }

    companion object {
        const val LOGGER_TAG = "ImplicitLogger"
        /**
         * Idle time in milliseconds after which onTimerTick stops the timer.
         */
        const val PAGE_IDLING = 3000L
        const val COMPONENT_ID = "id"
        const val TIMER_START_INIT_VALUE = 0L
        /**
         * Timer tick period in milliseconds; each tick re-checks every pending entry.
         */
        const val CAPTURE_INTERVAL = 200L
        const val EXPOSURE_CONDITION = "exposureCondition"
        const val EXPOSURE_CONDITION_FORMAT = "exposure area: %f, time: %d"
        const val WIDGET_ID = "widgetId"

        const val INTENT_PARAM_PV_ID = "IMPLICIT_LOGGING_INTENT_PARAM_PAGE_VIEW_ID"
        const val EXTRA_FOLDABLE_TYPE = "foldableType"
        const val EXTRA_FOLDABLE_UNFOLDED = "foldableUnfolded"

        @Volatile
        private var instance: ImplicitManager? = null

        /**
         * Creates the instance on first use and returns the stored one afterwards.
         */
        @JvmStatic
        fun getInstance(): ImplicitManager {
            if (instance == null) {
                synchronized(this) {
                    instance = ImplicitManager()
                }
            }
            return instance!!
        }

        /**
         * Attaches the sender and debug flag, registers the lifecycle callbacks and returns the
         * shared instance.
         */
        fun initialize(
            context: Context,
            logSender: ImplicitLogSender<SchemaModel>,
            debugEnabled: Boolean = false
        ): ImplicitManager {
            getInstance().attachLogger(context, logSender, debugEnabled)
            return getInstance()
        }

        /**
         * Replaces the check that sendPageView uses to decide whether to log the fold state.
         */
        fun setFoldLogProvider(isFoldLogEnable: () -> Boolean) {
            getInstance().foldLogEnabledProvider = isFoldLogEnable
        }
    }
}
