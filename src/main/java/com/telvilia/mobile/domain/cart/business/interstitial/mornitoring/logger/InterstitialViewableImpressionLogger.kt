/*
 * Turns lists of visible items into exposure logs once each item has been exposed enough for long
 * enough in total. The subscription chain built on the provider's subject uses the not-yet-viewed
 * and has-log predicates, and each item that reaches the subscriber goes to processItem.
 * processItem checks visibility and exposed area and then feeds updateViewTime. viewedItemMap is
 * shared state keyed by itemId: an entry is created when the item is first visible and accumulates
 * time across samples. Once isViewed is set, the entry is filtered out and never updated again.
 * setConfig can be called before or after subscribing, because the thresholds are read from config
 * each time they are needed.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto.InterstitialViewableImpressionLogConfig
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto.InterstitialViewedItemInfo
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto.InterstitialVisibleItemInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 *  * 본 구현에서는 노출된 아이템의 노출 시간 카운팅을 위해서 내부적으로 viewedItemMap이라는
 *  * Map을 보유한다. ViewedLog manager 가 해야 하는 일
 *  *
 *  * 1. viewed log를 만족하는지 체크
 *  * 2. viewed log이면서 아직 보내지 않은 아이템만 필터링
 *  * 3. 각 아이템별 노출 시작 시간 설정 (log, add, log, add ...)
 *  * 4. 각 아이템별 노출 종료 시간 설정 (add, log, add, log ...)
 *  * 5. 각 아이템별 노출 시간 체크
 *  * 6. 노출 시간을 만족하면 로그 전송
 *  * 7. 노출 시간은 합산 (기본 1000ms)
 *  * <p>
 * */
class InterstitialViewableImpressionLogger {
    private var config :InterstitialViewableImpressionLogConfig ?= null
    fun getConfig(): InterstitialViewableImpressionLogConfig? {
        return config
    }
    fun setConfig(config: InterstitialViewableImpressionLogConfig?) {
        this.config = config
    }

    /**
     * Keyed by itemId; processItem rejects null or empty ids before any write.
     */
    private val viewedItemMap = ConcurrentHashMap<String?, InterstitialViewedItemInfo>()
    private var disposables = CompositeDisposable()


    /**
     * After dispose, the same CompositeDisposable disposes anything added later, so subscriptions
     * made after this call end at once.
     */
    fun disposeSubscriptions() {
        disposables.dispose()
        disposables.clear()
    }

    fun subscribeVisibleItemList(
        sampleDuration: Long,
        subject: PublishSubject<List<InterstitialVisibleItemInfo>>
    ) {
        val filterManager = InterstitialViewableFilterManager()
        val disposable = subject
            .G0(sampleDuration, TimeUnit.MILLISECONDS)
            .R(Function { Observable.d0(it) })
            .O(filterManager.notViewedFilter(viewedItemMap))
            .O(filterManager.hasLogFilter())
            .Q0(Schedulers.a())
            .subscribe(
                {
                    // exposedArea is read from config for each item, falling back to 0.5f when
                    // config or its value is null.
                    processItem(
                        filterManager, it,
                        getConfig()?.exposedArea ?: 0.5f
                    )
                },
                {
                }
            )
        disposables.add(disposable)
    }

    private fun processItem(
        filterManager: InterstitialViewableFilterManager,
        viewItem: InterstitialVisibleItemInfo,
        exposedArea: Float
    ) {
        // Order matters: an entry is created only once the item is visible, so items that are
        // never shown leave no trace in the map.
        if (viewItem.itemId.isNullOrEmpty()) {
            return
        }
        if (!filterManager.isVisible(viewItem)) {
            return
        }
        if (!viewedItemMap.containsKey(viewItem.itemId)) {
            viewedItemMap[viewItem.itemId] = InterstitialViewedItemInfo()
        }
        if (filterManager.isExposed(viewItem, exposedArea)) {
            updateViewTime(viewedItemMap, viewItem.itemId, viewItem.viewedLog)
        } else {
            // The item is visible but below the area threshold. Its timing run restarts at the
            // next exposed sample, while totalViewedTime keeps what was already summed.
            val info = viewedItemMap[viewItem.itemId]
            if (info != null && !info.isViewed) {
                info.startViewedTime = 0L
            }
        }
    }

    private fun logImpression(
        viewedLog: LoggingVO?,
        info: InterstitialViewedItemInfo
    ) {
        ComponentLogFacade.sendExposureLogs(viewedLog)
        info.isLogSent = true
    }

    private fun updateViewTime(
        viewedItemMap: MutableMap<String?, InterstitialViewedItemInfo>,
        itemId: String?,
        viewedLog: LoggingVO?
    ) {
        // Worked example with the 1000 ms default: exposed samples at 5000, 5400, 5800 and 6100 ms
        // set the start and then sum 400, 800 and 1100. The fourth sample therefore marks the item
        // viewed and sends its log.
        val viewedTime = config?.viewedTime ?: 1000L
        val info = viewedItemMap[itemId]
        if (info != null && !info.isViewed) {
            info.endViewedTime = System.currentTimeMillis()
            // A start of 0 means no interval is running, so the first exposed sample only records
            // the start time.
            if (info.startViewedTime > 0) {
                info.totalViewedTime += (info.endViewedTime - info.startViewedTime)
                if (info.totalViewedTime >= viewedTime) {
                    info.isViewed = true
                    logImpression(viewedLog, info)
                }
            }
            // The end becomes the next start, so consecutive exposed samples add adjacent
            // intervals without overlap.
            info.startViewedTime = info.endViewedTime
        }
    }
}
