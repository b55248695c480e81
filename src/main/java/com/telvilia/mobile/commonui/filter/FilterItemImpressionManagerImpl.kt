/*
 * Records which filter items in a RecyclerView, including nested RecyclerViews, are at least half
 * visible during a recording session, then hands them to the view controller when the session
 * ends. startRecord stops any earlier session, scans once right away, then launches a coroutine in
 * the lifecycle scope. That coroutine turns scroll and global-layout callbacks into events,
 * throttles them to one rescan per 150 ms, and rescans the visible holders. Every scan adds to one
 * shared set until stopRecord cancels the job, logs the set through filterViewController if it is
 * not empty, and clears it.
 */
package com.telvilia.mobile.commonui.filter

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FilterItemImpressionManagerImpl : FilterItemImpressionManager {
    // 노출된 필터 아이템들 (중복은 Set이 제거)
    private val impressedFilters = mutableSetOf<Filter>()

    private var viewController: FilterContract.ViewController? = null
    override var filterViewController: FilterContract.ViewController?
        get() = viewController
        set(value) {
            viewController = value
        }
    private var recordJob: Job? = null

    /**
     * Holders that are not bound yet, or that have a null filter, are skipped. Holders that
     * provide nested RecyclerViews are scanned recursively with the same visibility rule, into the
     * same set.
     */
    private fun RecyclerView.collectVisibleImpressions() {
        val lm = this.layoutManager ?: return
        val (first, last) = lm.getVisibleRange()
        val visibleRange = first..last
        // 보이는 위치를 알 수 없으면 건너뜀
        if (NO_POSITION in visibleRange) return

        for (adapterPosition in visibleRange) {
            val holder = this.findViewHolderForAdapterPosition(adapterPosition) ?: continue
            when (holder) {
                is FilterItemImpressionManager.FilterItemProvider -> {
                    val filter = holder.filter ?: continue
                    val itemView = holder.itemView
                    if (itemView.isViewImpressed()) {
                        impressedFilters.add(filter)
                    }
                }

                // Nested RecyclerView
                is FilterItemImpressionManager.RecyclerViewsProvider -> {
                    val recyclerViews = holder.recyclerViews
                    recyclerViews.forEach { it.collectVisibleImpressions() }
                }
            }
        }
    }

    /**
     * Any other layout manager gives NO_POSITION for both ends, so the scan treats it as having no
     * visible items.
     */
    private fun RecyclerView.LayoutManager.getVisibleRange(): Pair<Int, Int> {
        return when (this) {
            is LinearLayoutManager -> findFirstVisibleItemPosition() to findLastVisibleItemPosition()
            is FlexboxLayoutManager -> findFirstVisibleItemPosition() to findLastVisibleItemPosition()
            // 그 외의 레이아웃 매니저는 지원하지 않음
            else -> NO_POSITION to NO_POSITION
        }
    }

    private fun View.isViewImpressed(): Boolean {
        val rect = Rect()
        // 보이는 높이가 아이템 높이의 절반(50%) 이상이면 노출로 판단
        return isShown && measuredHeight > 0 && getLocalVisibleRect(rect) && rect.bottom - rect.top >= measuredHeight / 2
    }

    /**
     * Emits the newest value at most once per period. The first value starts a timer, later values
     * only replace lastVal, and the newest one is sent when the timer ends. For example, events at
     * 0, 40 and 120 ms with a 150 ms period give one emission at about 150 ms.
     */
    private fun Flow<Any>.throttleLatest(period: Duration) = channelFlow {
        var lastVal: Any? = null
        var throttleJob: Job? = null

        collect { value ->
            lastVal = value
            if (throttleJob?.isActive != true) {
                throttleJob?.cancel()
                throttleJob = launch {
                    delay(period)
                    if (isActive) {
                        lastVal?.let { send(it) }
                    }
                    throttleJob = null
                }
            }
        }
        // Cancels a pending timer once the flow is closed or cancelled.
        awaitClose { throttleJob?.cancel() }
    }

    // 스크롤 및 레이아웃 변경 시마다 이벤트를 방출하는 Flow.
    private fun RecyclerView.uiEvents() = callbackFlow {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the signal matters, and trySend returns a result instead of throwing.
                trySend(Unit)
            }
        }
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            trySend(Unit)
        }

        this@uiEvents.addOnScrollListener(scrollListener)
        if (this@uiEvents.viewTreeObserver.isAlive) {
            this@uiEvents.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }

        // Each removal is wrapped separately, so a failure in one still lets the other run.
        awaitClose {
            runCatching { this@uiEvents.removeOnScrollListener(scrollListener) }
            runCatching { this@uiEvents.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener) }
        }
    }

    override fun startRecord(recyclerView: RecyclerView, lifecycleOwner: LifecycleOwner) {
        // Ends any previous session first, so its job is cancelled and its impressions are logged
        // before new ones are collected.
        stopRecord()
        recyclerView.collectVisibleImpressions() // 초기 로드

        val handler = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) { }
        }
        recordJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Main + handler) {
            recyclerView.uiEvents()
                .throttleLatest(150.milliseconds)
                .catch {  }
                .collect {
                    // A failing scan is caught here, so it does not end collection for the rest of
                    // the session.
                    runCatching { recyclerView.collectVisibleImpressions() }
                }
        }
    }

    override fun stopRecord() {
        recordJob?.cancel()
        recordJob = null
        // The set is cleared even when filterViewController is null. A second call logs nothing.
        if (impressedFilters.isNotEmpty()) {
            filterViewController?.logImpressionDrawerFilterItems(impressedFilters)
            impressedFilters.clear()
        }
    }
}
