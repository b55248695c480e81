/*
 * Tracks, for each viewed-log string, how long an item has been exposed and how long it has been
 * viewable. It sends a view-impression log through ExternalUrlLogRequester and notifies listeners.
 * attachSubject installs an Observer action and a shared filter on a subject. Each VisibleItemInfo
 * that passes the filter goes through computeViewedItem, which starts or extends exposure and
 * accumulates viewable time. When viewable time reaches wrapper.maxViewedTime, the item is marked
 * viewed and logged. The flush methods send what remains on stop or destroy.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.runIfFallbackNeeded
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper
import com.telvilia.mobile.domain.advertising.logger.UEDuplicate

// Design Modeling : Observer Pattern

/**
 * 노출 및 체류 시간을 측정하고 로그를 전송하는 클래스
 */

internal class ViewableImpressionLoggerV3(private val wrapper: ViewableImpressionWrapper,
                                          private val ueDuplicate: UEDuplicate) {

    internal var lifecycleOwner: LifecycleOwner? = null
    /**
     * Keyed by viewed log. Entries stay until release, so an item marked viewed stays viewed and
     * is filtered out.
     */
    private val viewedItems = HashMap<String, ViewedItemInfo>()
    private val subjects: MutableList<VisibleItemInfoSubject> by lazy { ArrayList<VisibleItemInfoSubject>() }
    val filterManager: FilterManager by lazy { FilterManager() }
    private val filter = object : VisibleItemFilter {
        override fun onAction(visibleItemInfo: VisibleItemInfo): Boolean {
            // Blank viewed logs are rejected, and so are items already marked viewed, so finished
            // items stop reaching the Observer.
            if (visibleItemInfo.viewedLog.isNotBlank()) {
                val itemInfo = viewedItems[visibleItemInfo.viewedLog]
                return itemInfo == null || (!itemInfo.isViewed)
            }
            return false
        }
    }

    private val listeners = ArrayList<OnVisibleItemViewedListener>()

    /**
     * 보이는 시간을 누적합니다.
     * @param v 해당 아이템의 뷰모델
     * @param targetViewed 로깅할 아이템의 viewed 로그
     */
    private fun accumulate(v: ViewedItemInfo, targetViewed: String) {
        if (v.isViewed) return
        v.endViewedTime = System.currentTimeMillis()
        // A zero start time means the timer was reset, so only the start is re-armed. Example:
        // start 1000, now 1600 and total 500 give a total of 1100; with maxViewedTime 1000 the
        // item is marked viewed and sent.
        if (v.startViewedTime > 0) {
            v.totalViewedTime += v.endViewedTime - v.startViewedTime
            if (v.totalViewedTime >= wrapper.maxViewedTime) {
                v.isViewed = true
                sendLog(targetViewed, v)
            } else {
                v.isUpdated = true
            }
        }
        // The end becomes the next start, so consecutive calls add only the time between them.
        v.startViewedTime = v.endViewedTime
    }

    private fun startTracking(targetViewed: String) {
        val item = viewedItems[targetViewed]
        if (item != null) {
            item.startExposedTime = System.currentTimeMillis()
            item.endExposedTime = System.currentTimeMillis()
        } else {
            // Both times are set to now, so the first updateExposure call measures from this
            // point.
            viewedItems[targetViewed] = ViewedItemInfo(System.currentTimeMillis(), System.currentTimeMillis())
        }
    }

    private fun updateExposure(items: MutableMap<String, ViewedItemInfo>, targetLanding: String) {
        val item = items[targetLanding]
        // Exposure stops growing once the item is viewed or its total exceeds maxExposedTime.
        // Because the check is <=, the last interval added can take the total past the limit.
        if (item != null && !item.isViewed && item.totalExposedTime <= wrapper.maxExposedTime) {
            item.endExposedTime = System.currentTimeMillis()
            if (item.startExposedTime > 0L) {
                item.totalExposedTime += item.endExposedTime - item.startExposedTime
                item.isUpdated = true
            }
            item.startExposedTime = item.endExposedTime
        }
    }

    private fun notifyListeners(targetViewed: String, item: ViewedItemInfo) {
        listeners.forEach {
            // Both runnables build the same log URL, except that the first passes an extra
            // "scroll" argument; runIfFallbackNeeded decides which one runs.
            runIfFallbackNeeded(FeatureControl.createFeature("CCO-4144", Runnable {
                it.onItemViewed(wrapper.makeLogUrl(targetViewed, item.totalExposedTime, item.totalViewedTime, false, "scroll"))
            }), Runnable {
                it.onItemViewed(wrapper.makeLogUrl(targetViewed, item.totalExposedTime, item.totalViewedTime, false))
            })
        }
    }

    private fun computeViewedItem(filterManager: FilterManager, visibleItemInfo: VisibleItemInfo, visibleRatio: Float): ViewedItemInfo? {
        val viewedItem: ViewedItemInfo?
        if (!filterManager.isVisible(visibleItemInfo)) return null
        if (viewedItems.containsKey(visibleItemInfo.viewedLog)) {
            updateExposure(viewedItems, visibleItemInfo.viewedLog)
        } else {
            startTracking(visibleItemInfo.viewedLog)
        }
        viewedItem = viewedItems[visibleItemInfo.viewedLog]
        viewedItem?.let { _ ->
            val state = lifecycleOwner?.lifecycle?.currentState
            // Viewed time counts only while the owner is STARTED or RESUMED, whereas exposure
            // above is updated in any state.
            if (state == Lifecycle.State.RESUMED || state == Lifecycle.State.STARTED) {
                if (filterManager.isViewableAt(visibleItemInfo, visibleRatio)) {
                    accumulate(viewedItem, visibleItemInfo.viewedLog)
                } else if (!viewedItem.isViewed) {
                    // Dropping below the ratio zeroes the start time, so the next accumulate only
                    // re-arms the timer and the hidden gap is not counted.
                    viewedItem.startViewedTime = 0L
                }
            }
        }
        return viewedItem
    }

    /**
     * When isCompletelyHidden is true, isLogSent stays false, so an item flushed on stop can be
     * sent again later.
     */
    private fun sendLog(targetViewed: String, item: ViewedItemInfo, isCompletelyHidden: Boolean = false) {
        notifyListeners(targetViewed, item)
        ExternalUrlLogRequester.getInstance().sendLogByExternalUrl(wrapper.makeLogUrl(targetViewed, item.totalExposedTime, item.totalViewedTime, false, "scroll")
                , ExternalUrlLogRequester.LogType.VIEW_IMPRESSION, targetViewed)
        item.isUpdated = false
        if (!isCompletelyHidden) {
            item.isLogSent = true
        }
    }

    fun resetStartTimes() {
        viewedItems.keys.forEach {
            val item = viewedItems[it]
            // Items already viewed or sent keep their times, because they no longer accumulate.
            if (item !=null && !item.isViewed && !item.isLogSent) {
                item.startExposedTime = 0L
                item.startViewedTime = 0L
            }
        }
    }

    fun addListener(listener: OnVisibleItemViewedListener) {
        listeners.add(listener)
    }

    fun release() {
        subjects.forEach {
            it.clear3()
        }
        subjects.clear()
        // After release, an item emitted again starts from zero, since the map is empty.
        viewedItems.clear()
    }

    fun flushLoggable(completelyHidden: Boolean = false) {
        val logTarget = LinkedHashMap<String, ViewedItemInfo>()
        viewedItems.entries.forEach {
            // Sends only items with new time since their last send that are not yet marked sent
            // and whose totals wrapper.isLoggableTimeUrl accepts. The LinkedHashMap keeps the
            // map's iteration order.
            if (it.value.isUpdated && !it.value.isLogSent && wrapper.isLoggableTimeUrl(it.value.totalExposedTime, it.value.totalViewedTime)) {
                logTarget[it.key] = it.value
            }
        }
        logTarget.entries.forEach {
            sendLog(it.key, it.value, completelyHidden)
        }
    }

    fun flushHidden() {
        val logTarget = LinkedHashMap<String, ViewedItemInfo>()
        viewedItems.entries.forEach {
            // Picks items that reached the viewed threshold but were never marked sent; sendLog
            // then marks them sent.
            if (it.value.isViewed && !it.value.isLogSent) {
                logTarget[it.key] = it.value
            }
        }
        logTarget.entries.forEach {
            sendLog(it.key, it.value)
        }
    }

    fun attachSubject(visibleRatio: Float, visibleItemInfoSubject: VisibleItemInfoSubject) {
        // Each attached subject gets its own Observer carrying the ratio, but all subjects share
        // this logger's filter and item map.
        visibleItemInfoSubject.action = Observer(visibleRatio)
        visibleItemInfoSubject.filter = filter
        subjects.add(visibleItemInfoSubject)
    }

    private inner class Observer(private val visibleRatio: Float) : VisibleItemAction {

        override fun onAction(visibleItemInfo: VisibleItemInfo) {
            val item = computeViewedItem(filterManager, visibleItemInfo, visibleRatio)
            if (null != item && !item.isViewed) {
                // Only an item that is visible but not yet viewed is passed to weakDelay with
                // maxViewedTime; viewed or invisible items are not rescheduled.
                visibleItemInfo.weakDelay(this, wrapper.maxViewedTime)
            }
        }
    }

}
