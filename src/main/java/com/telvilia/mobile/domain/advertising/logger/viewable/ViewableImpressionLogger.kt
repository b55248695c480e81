/*
 * Tracks how long list items are exposed on screen and how long they pass a viewable-area check,
 * and sends one impression log per item. The observe methods subscribe to sampled streams of
 * visible items and update a shared map of per-item timers keyed by each item's viewedLog string,
 * which is also the URL used when sending. An item whose viewed time reaches
 * ViewableImpressionLogManager.minimumViewedTime is marked viewed and sent at once. The flush
 * methods send the remaining entries that qualify, and every send sets isLogSent, so neither flush
 * sends an entry twice. release disposes the observe subscriptions, but not the Disposables that
 * the flush methods return.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class ViewableImpressionLogger {
    /**
     * Written by observe subscriptions and iterated by flushes on the io scheduler; entries are
     * never removed here.
     */
    private val viewedItemMap = ConcurrentHashMap<String, ViewedItemInfo>()
    private var disposables: CompositeDisposable = CompositeDisposable()

    private val listeners = ArrayList<OnVisibleItemViewedListener>()

    fun observeVisibleItems(
            sampleDuration: Long,
            exposedArea: Float,
            subject: PublishSubject<List<VisibleItemInfo>>
    ) {
        val filterManager = FilterManager()

        // sample keeps only the latest list in each sampleDuration window, and flatMap splits it
        // so each item is filtered and timed on its own.
        val disposable = subject
                .sample(sampleDuration, TimeUnit.MILLISECONDS)
                .flatMap { visibleItems -> Observable.fromIterable(visibleItems) }
                .filter(filterManager.itemMapFilter(viewedItemMap))
                .filter(filterManager.visibleItemFilter())
                .subscribeOn(Schedulers.a())
                .subscribe({ visibleItem ->
                    updateItemState(filterManager, visibleItem, exposedArea)
                }, { ignoreListError(it) })

        // Kept so that release can dispose it.
        disposables.add(disposable)
    }

    fun flushExposureLogs(): Disposable {
        // The returned Disposable is not added to disposables, so the caller owns it.
        return Observable.fromIterable(viewedItemMap.entries)
                .subscribeOn(Schedulers.io())
                .filter { entry -> isLoggableEntry(entry) }
                .subscribe(
                        { entry -> sendLoggableEntry(entry) },
                        { error -> logFlushError(error) }
                )
    }

    fun observeVisibleItem(
            sampleDuration: Long,
            exposedArea: Float,
            subject: PublishSubject<VisibleItemInfo>
    ) {
        val filterManager = FilterManager()

        // Same pipeline as observeVisibleItems, but each event carries a single item.
        val disposable = subject
                .sample(sampleDuration, TimeUnit.MILLISECONDS)
                .filter(filterManager.itemMapFilter(viewedItemMap))
                .filter(filterManager.visibleItemFilter())
                .subscribeOn(Schedulers.a())
                .subscribe({ visibleItem ->
                    updateItemState(filterManager, visibleItem, exposedArea)
                }, { ignoreItemError(it) })

        disposables.add(disposable)
    }

    // 조회된 상태이면서 아직 전송하지 않은 아이템 전송
    fun flushViewedLogs(): Disposable {
        return Observable
                .fromIterable(viewedItemMap.entries)
                .subscribeOn(Schedulers.io())
                .filter { item -> isViewedNotSent(item) }
                .subscribe(
                        { item -> sendViewedEntry(item) },
                        { error -> logViewedFlushError(error) }
                )
    }

    fun release() {
        // clear disposes the current subscriptions; dispose then makes the composite dispose
        // anything added later, so an observe call after release never runs.
        disposables.clear()
        disposables.dispose()
    }

    fun resetExposureTimers() {
        // Viewed or sent entries are skipped; zeroing the start times makes the next sample open a
        // new interval instead of counting the time since before the reset, while the totals are
        // kept.
        for (key in viewedItemMap.keys) {
            viewedItemMap[key]?.let {
                if (it.isViewed || it.isLogSent) return@let
                it.lastExposedTime = 0
                it.lastViewedTime = 0
            }
        }
    }

    private fun ignoreListError(it: Throwable) {} // do nothing

    private fun ignoreItemError(it: Throwable) {} // do nothing

    private fun updateItemState(
            filterManager: FilterManager,
            visibleItem: VisibleItemInfo,
            exposedArea: Float
    ) {
        // 노출 타이머 upadate
        if (viewedItemMap.containsKey(visibleItem.viewedLog)) {
            updateExposedTime(viewedItemMap, visibleItem.viewedLog)
        } else {
            // The first sighting creates an entry with both exposure times set to now, so exposure
            // starts adding up only from the next sample.
            recordItemVisibility(viewedItemMap, visibleItem.viewedLog)
        }

        // Viewed time adds up only across consecutive viewable samples, so the gap after a
        // non-viewable sample is never counted.
        if (filterManager.isViewable(visibleItem, exposedArea)) {
            updateViewedTime(viewedItemMap, visibleItem.viewedLog)
        } else {
            // 아직 조회된 상태가 아니면 viewedTime 기준 시각을 0 으로 초기화
            viewedItemMap[visibleItem.viewedLog]?.let {
                if (!it.isViewed) {
                    it.lastViewedTime = 0
                }
            }
        }
    }

    private fun isLoggableEntry(entry: Map.Entry<String, ViewedItemInfo>) =
        !entry.value.isLogSent && ViewableImpressionLogManager.isLoggableTimeUrl(
            entry.value.totalExposedTime,
            entry.value.totalViewedTime
        )

    private fun sendLoggableEntry(entry: Map.Entry<String, ViewedItemInfo>) =
        sendImpression(entry.key, entry.value)

    private fun logFlushError(error: Throwable) {
        // onError ends the stream, so entries after the failing one are not sent in this flush.
        ModuleManager.get(CommonModule.CRASHLYTICS).logException(Exception("Failed to flush viewed impression log... message: ${error.localizedMessage}"))
    }

    private fun isViewedNotSent(entry: Map.Entry<String, ViewedItemInfo>) =
        entry.value.isViewed && !entry.value.isLogSent

    private fun sendViewedEntry(entry: Map.Entry<String, ViewedItemInfo>) =
        sendImpression(entry.key, entry.value)

    private fun logViewedFlushError(error: Throwable) {
        ModuleManager.get(CommonModule.CRASHLYTICS).logException(Exception("Failed to flush viewed impression log... message: ${error.localizedMessage}"))
    }

    /**
     * Each listener gets a log string built from the current totals.
     */
    private fun notifyListeners(
        viewImpressionLogUrl: String,
        info: ViewedItemInfo
    ) = listeners.forEach { listener ->
        listener.onVisibleItemViewed(
            viewImpressionLog = ViewableImpressionLogManager.createViewImpressionLog(
                viewImpressionLogUrl,
                info.totalExposedTime,
                info.totalViewedTime
            )
        )
    }

    private fun sendImpression(
        viewImpressionLogUrl: String,
        info: ViewedItemInfo
    ) {
        // The flag is set last, so if either call throws, isLogSent stays false and a later flush
        // can retry.
        notifyListeners(viewImpressionLogUrl, info)
        ViewableImpressionLogManager.sendViewImpressionLog(
            viewImpressionLogUrl,
            info.totalExposedTime,
            info.totalViewedTime
        )
        info.isLogSent = true
    }

    /**
     * Map<String, [ViewedItemInfo]> 의 totalExposedTime 을 업데이트한다.
     *
     * @param [viewedLog] [Map]의 key값.
     * 조건에 의해서 보여지는 [VisibleItemInfo.viewedLog] 의 값과 일치하지만
     * 추상화를 위해서 명시적으로 [viewedLog].
     */
    private fun updateExposedTime(itemMap: Map<String, ViewedItemInfo>, viewedLog: String) {
        itemMap[viewedLog]?.also {
            // Once viewed, the exposure total is frozen.
            if (it.isViewed) return

            it.currentExposedTime = System.currentTimeMillis()

            // Example: last 1000, now 1300, total 500 gives a total of 800; a last of 0 only
            // starts a new interval.
            if (it.lastExposedTime > 0) {
                it.totalExposedTime = it.totalExposedTime + (it.currentExposedTime - it.lastExposedTime)
            }
            it.lastExposedTime = it.currentExposedTime
        }
    }

    private fun recordItemVisibility(itemMap: ConcurrentHashMap<String, ViewedItemInfo>, viewedLog: String) {
        // An existing entry gets a new interval without its totals being touched.
        itemMap[viewedLog]?.also {
            it.lastExposedTime = System.currentTimeMillis()
            it.currentExposedTime = System.currentTimeMillis()
        } ?: run {
            itemMap[viewedLog] = ViewedItemInfo(
                System.currentTimeMillis(),
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Uses the same interval accounting as exposure; example: total 700, last 2000, now 2400 gives
     * 1100, which is sent if minimumViewedTime is at most 1100.
     */
    private fun updateViewedTime(itemMap: Map<String, ViewedItemInfo>, viewedLog: String) {
        itemMap[viewedLog]?.also {
            if (it.isViewed) return

            it.currentViewedTime = System.currentTimeMillis()
            if (it.lastViewedTime > 0) {
                val expose = it.totalViewedTime + (it.currentViewedTime - it.lastViewedTime)
                it.totalViewedTime = expose

                // isViewed is set before sending, so later samples return early and the item is
                // not sent again.
                if (expose >= ViewableImpressionLogManager.minimumViewedTime) {
                    it.isViewed = true
                    sendImpression(viewedLog, it)
                }
            }
            it.lastViewedTime = it.currentViewedTime
        }
    }

    /**
     * A fun interface, so a lambda can be passed; it receives the finished impression log string.
     */
    fun interface OnVisibleItemViewedListener {
        fun onVisibleItemViewed(viewImpressionLog: String)
    }
}
