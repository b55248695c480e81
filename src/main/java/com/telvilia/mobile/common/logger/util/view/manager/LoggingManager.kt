/*
 * Decides when RecyclerView items count as viewed and logs them. Adapter attach events put items
 * into pendingInfos, and detach events may remove them. Scroll callbacks and a delayed flush push
 * the pending values into a subject. The subject's subscription checks each item's unsent state,
 * visible area, exposure time and scroll distance. processExposedInfo then either sends an item at
 * once (sentInfos) or parks it in readyInfos. onStop batch-sends the parked items.
 * attachRecyclerView must be called with the adapter already set. The lifecycle observer
 * registered in init drives the start, stop and teardown steps.
 */
package com.telvilia.mobile.common.logger.util.view.manager

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.OnScreenGhostAfterScrollLogEntity
import com.telvilia.mobile.common.logger.dto.manager.LoggingInfo
import com.telvilia.mobile.common.logger.util.view.ViewableCallbackAdapter
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * delayMilli serves both the subject chain and the flush timer. sendLog, sendLogs and
 * onErrorLogging come from the two delegates.
 */
class LoggingManager(
    lifecycle: Lifecycle,
    private val delayMilli: Long = 50,
    private val sendLogDelegate: SendLogDelegate,
    private val sendLogErrorDelegate: SendLogErrorDelegate
) : DefaultLifecycleObserver, SendLogDelegate by sendLogDelegate, SendLogErrorDelegate by sendLogErrorDelegate {

    // region === Field ===
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the highest vertical scroll offset seen. It is written from scroll callbacks and read
     * inside the subscription chain, hence volatile.
     */
    @Volatile
    private var scrollOffset = 0
    /**
     * Captured at attach time and used to scale minScrollDistance into pixels. While it is 0,
     * every threshold rounds to 0 px and passes.
     */
    @Volatile
    private var density = 0f
    // endregion

    // region === RxJava ===
    private var flushDisposable: Disposable? = null
    // endregion

    // region === Fields - State ===
    private val exposureStartTimes = ConcurrentHashMap<String, Long>()
    /**
     * All maps are keyed by info.id. An id in readyInfos or sentInfos counts as not unsent, so it
     * is neither re-added nor processed again.
     */
    private val pendingInfos = ConcurrentHashMap<String, LoggingInfo>()
    private val readyInfos = ConcurrentHashMap<String, LoggingInfo>()
    private val sentInfos = ConcurrentHashMap<String, LoggingInfo>()
    // endregion

    // region === Rx ===
    private val disposables = CompositeDisposable()
    private val subject = PublishSubject.create<Collection<LoggingInfo>>()
    // endregion

    // region === Feature - Install ===
    init {
        // Registering here lets onStart, onStop and onDestroy drive flushing, sending and
        // teardown.
        lifecycle.addObserver(this)
        // The chain applies isUnsent, isAreaVisible, recordExposureStart, isExposedLongEnough and
        // isScrollEnough in that order. Items that reach the subscriber go to processExposedInfo,
        // and errors go to onErrorLogging.
        disposables.add(
            subject
                .G0(delayMilli, TimeUnit.MILLISECONDS)
                .Y { collection -> collection.asIterable() }
                .O(this::isUnsent)
                .O(this::isAreaVisible)
                .H(this::recordExposureStart)
                .O(this::isExposedLongEnough)
                .O(this::isScrollEnough)
                .r0(Schedulers.e())
                .subscribe(
                    this::processExposedInfo,
                    { throwable -> onErrorLogging(throwable, null) }
                )
        )
    }

    /**
     * Only the first sighting is stored, so repeated emits do not reset the exposure clock. Detach
     * and onStop clear it.
     */
    private fun recordExposureStart(info: LoggingInfo) {
        if (exposureStartTimes[info.id] == null) {
            exposureStartTimes[info.id] = System.currentTimeMillis()
        }
    }

    /**
     * With the fallback flag on, an item that has left pending meanwhile is still handled, using
     * the emitted instance. With the flag off, such an item is dropped. Qualifying items either go
     * to sentInfos and are sent now, or wait in readyInfos for onStop.
     */
    private fun processExposedInfo(info: LoggingInfo) {
        if (CommonABTestMap.isViewableLoggingFallbackEnabled()) {
            val finalInfo = pendingInfos.remove(info.id) ?: info

            // The same id can arrive in several emits before it leaves pending, so this guard
            // stops a second send.
            if (sentInfos.containsKey(finalInfo.id) || readyInfos.containsKey(finalInfo.id)) {
                return
            }

            if (finalInfo.rule.sendTriggerImmediately) {
                markSent(sentInfos, finalInfo)
                sendLog(finalInfo)
            } else {
                markSent(readyInfos, finalInfo)
            }
        } else {
            pendingInfos.remove(info.id)?.also { exposedInfo ->
                if (exposedInfo.rule.sendTriggerImmediately) {
                    markSent(sentInfos, exposedInfo)
                    sendLog(exposedInfo)
                } else {
                    markSent(readyInfos, exposedInfo)
                }
            }
        }
    }
    // endregion

    // region === Feature - Guard ===
    private fun removeIfNotExposed(info: LoggingInfo) {
        val id = info.id
        val currentPending = pendingInfos[id]
        // A detached item stays pending only if it is unsent and its rule needs zero exposure
        // time, so an item that merely flashed by can still qualify on the next emit. Otherwise
        // its entry and start time are dropped, and a reattach starts timing afresh.
        if (currentPending != null && isUnsent(currentPending) && currentPending.rule?.exposedTimeMilli == 0L) {
            return
        }

        pendingInfos.remove(id)
        exposureStartTimes.remove(id)
    }
    // endregion

    // region === Feature - throttle ===
    private fun scheduleFlush() {
        // Disposing the previous timer keeps at most one flush outstanding. Repeated idle or
        // zero-delta scroll events restart the timer rather than stacking it.
        if (pendingInfos.isEmpty()) return
        flushDisposable?.dispose()

        flushDisposable = Flowable
            .m0(delayMilli, TimeUnit.MILLISECONDS)
            .W(this::allPendingHidden)
            .subscribe(
                { triggerEmit() },
                { onErrorLogging(it, null) }
            )
    }

    /**
     * Returns true for an empty map, and when every pending item is below its exposedArea ratio.
     */
    private fun allPendingHidden(): Boolean =
        pendingInfos.values.all { !isAreaVisible(it) }

    private fun triggerEmit() = emitPending()

    /**
     * Any exception from onNext is reported through onErrorLogging instead of reaching the scroll
     * callback or timer that called this.
     */
    private fun emitPending() {
        try {
            subject.onNext(pendingInfos.values)
        } catch (e: Exception) {
            onErrorLogging(e, null)
        }
    }
    // endregion

    // region === Feature - is Visible ===
    private fun getGlobalVisibleRect(view: View): Rect = Rect().apply { view.getGlobalVisibleRect(this) }

    /**
     * Example: a container spanning 100 to 900 and a view of height 200 at 50 to 150 gives 50
     * visible px, so 0.25. The same view at 800 to 1000 gives 100 px, so 0.5. The result is 0 with
     * no attached RecyclerView or a zero height.
     */
    private fun getVisibleRatio(view: View, container: View?): Float {
        if (container == null) return 0f
        val viewHeight = view.height.toFloat()
        if (viewHeight <= 0) return 0f

        val containerRect = getGlobalVisibleRect(container)
        val viewRect = getGlobalVisibleRect(view)
        return when {
            viewRect.top <= containerRect.top -> {
                if (viewRect.bottom < containerRect.top) return 0f
                if (viewRect.bottom >= containerRect.bottom) return 1f
                val visiblePixels = (viewRect.bottom - containerRect.top).toFloat()
                visiblePixels / viewHeight
            }
            viewRect.top < containerRect.bottom -> {
                if (viewRect.bottom < containerRect.bottom) return 1f
                val visiblePixels = (containerRect.bottom - viewRect.top).toFloat()
                visiblePixels / viewHeight
            }
            else -> 0f
        }
    }

    /**
     * An exposedArea of 0 or less means no area rule, so isAreaVisible passes without measuring.
     */
    private fun hasExposedArea(info: LoggingInfo): Boolean = info.rule.exposedArea > 0f
    private fun isUnsent(info: LoggingInfo) = !readyInfos.containsKey(info.id) && !sentInfos.containsKey(info.id)
    private fun isAreaVisible(info: LoggingInfo) = !hasExposedArea(info) || getVisibleRatio(info.view, recyclerView) >= info.rule.exposedArea
    /**
     * With no recorded start the check fails. Example: a start at t=1000 with exposedTimeMilli 500
     * passes from t=1500.
     */
    private fun isExposedLongEnough(info: LoggingInfo): Boolean {
        val startTime = exposureStartTimes[info.id] ?: return false
        return System.currentTimeMillis() - startTime >= info.rule.exposedTimeMilli
    }

    private fun isScrollEnough(info: LoggingInfo): Boolean {
        val requiredDistance = info.rule.minScrollDistance
        if (requiredDistance <= 0) return true
        // Example: a distance of 100 at density 2.75 gives 275.5, which truncates to 275 px that
        // scrollOffset must reach.
        val thresholdPx = (requiredDistance * density + 0.5f).toInt()
        return scrollOffset >= thresholdPx
    }
    // endregion

    // region === Feature - Last Exposed Items ===
    private fun putInfo(target: MutableMap<String, LoggingInfo>, info: LoggingInfo) {
        target[info.id] = info
    }
    /**
     * The timestamp records when the item qualified, so items sent at onStop carry that time, not
     * the stop time.
     */
    private fun markSent(target: MutableMap<String, LoggingInfo>, info: LoggingInfo) {
        info.eventTimestamp = System.currentTimeMillis()
        putInfo(target, info)
    }
    // endregion

    // region === Hook - Adapter ===
    private fun addPending(info: LoggingInfo) {
        // Ids already ready or sent are ignored. Timing starts here only if the view already meets
        // its area ratio. Otherwise a later emit starts it once the area check passes.
        if (isUnsent(info)) {
            putInfo(pendingInfos, info)
            if (isAreaVisible(info)) {
                recordExposureStart(info)
            }
        }
    }

    // endregion


    override fun onDestroy(owner: LifecycleOwner) {
        // Unhooking the scroll listener and dropping the RecyclerView reference stops further
        // callbacks into this manager.
        readyInfos.clear()
        pendingInfos.clear()
        sentInfos.clear()
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        disposables.a()
    }

    override fun onResume(owner: LifecycleOwner) {
        // no-op
    }

    override fun onStart(owner: LifecycleOwner) {
        // Start times were cleared at onStop, so visible items restart their clocks. The flush
        // then re-evaluates them without waiting for a scroll.
        for (info in pendingInfos.values) {
            if (isAreaVisible(info)) recordExposureStart(info)
        }
        scheduleFlush()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Together these keep time spent stopped from counting toward exposedTimeMilli.
        flushDisposable?.dispose()
        exposureStartTimes.clear()

        sendLogs(readyInfos.values.toList())

        // Sent items move to sentInfos, so isUnsent rejects them while this manager lives.
        sentInfos.putAll(readyInfos)
        if(CommonABTest.isGhostLogAfterScrollEnabled()) {
            // With this flag on, ready entries whose ghost entity has not been sent after scroll
            // stay in readyInfos, so the next onStop sends them again. Those not yet scrolled get
            // readyToCheckedScrolled reset to false.
            val afterScrollKeys = sentInfos.filter {
                val loggingData = it.value.loggingData
                loggingData is OnScreenGhostAfterScrollLogEntity && !loggingData.isLoggerSentAfterScroll
            }.keys

            afterScrollKeys.forEach {
                val info = sentInfos[it]
                val logEntity = info?.loggingData as? OnScreenGhostAfterScrollLogEntity
                if (logEntity != null && !logEntity.isScrolled) logEntity.readyToCheckedScrolled = false
            }

            readyInfos.keys.retainAll(afterScrollKeys)
        } else {
            readyInfos.clear()
        }
    }


    // region === Assets - RV ===
    fun attachRecyclerView(recyclerView: RecyclerView) {
        // The call is silently ignored unless the adapter is already set and is a
        // ViewableCallbackAdapter. The new listener replaces any earlier one.
        val adapter = recyclerView.adapter as? ViewableCallbackAdapter<*> ?: return

        this.recyclerView = recyclerView
        adapter.setListener(object : OnViewableAdapterListener {
            override fun onViewAttachedToWindow(info: LoggingInfo) {
                addPending(info)
            }
            override fun onViewDetachedFromWindow(info: LoggingInfo) {
                removeIfNotExposed(info)
            }
        })

        recyclerView.addOnScrollListener(scrollListener)

        // Density and the starting offset are best-effort. On failure they keep their previous
        // values.
        try {
            density = recyclerView.resources.displayMetrics.density
            scrollOffset = recyclerView.computeVerticalScrollOffset()
        } catch (_: Throwable) { }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Idle schedules the delayed flush, and any other state cancels it, so the timer never
            // fires mid-drag.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) scheduleFlush()
            else flushDisposable?.dispose()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            try {
                val newOffset = recyclerView.computeVerticalScrollOffset()
                // The offset only ratchets upward, resetting at the very top. Scrolling back up
                // therefore does not undo a minScrollDistance already met.
                if (newOffset > scrollOffset) scrollOffset = newOffset
                else if (newOffset == 0) scrollOffset = 0
            } catch (_: Throwable) { }

            // Vertical movement emits at once. Zero vertical delta falls back to the delayed
            // flush.
            if (dy != 0) triggerEmit() else scheduleFlush()
        }
    }
    // endregion
}
