/*
 * Converts between adapter positions and data indices for an MLP list backed by a
 * CommonListAdapter, and answers visibility, progress and scroll questions from the current
 * layout. Most lookups go through MlpLayoutManagerFunctionsImpl for the header count, the visible
 * positions and views by position. They then subtract the header count to index into itemList, or
 * add it back before scrolling. The only mutable state is scrollExtent, which getScrollProgress
 * divides by, so setScrollExtent should run first with a nonzero value. Work that needs a laid-out
 * list is deferred through runWhenLastItemVisible or runOnLayoutComplete.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.PinGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.isBottomVisible
import com.telvilia.mobile.domain.mlp.extension.getOffsetFrom
import com.telvilia.mobile.domain.mlp.extension.isNearParentBottom
import com.telvilia.mobile.domain.mlp.extension.runOnNextLayoutCompat
import com.telvilia.mobile.foundation.util.view.CompatUtils
import kotlin.math.min

/**
 * MLP RecyclerView 의 가시 영역 / 스크롤 처리 헬퍼
 */
class MlpRecyclerViewHelper(private val recyclerView: RecyclerView) {

    /**
     * Supplies the header count, the first and last visible positions and views by position. Its
     * positions include headers, which is why each method here subtracts getHeaderViewsCount
     * before touching itemList.
     */
    private val layoutManagerFunctions = MlpLayoutManagerFunctionsImpl(recyclerView)
    /**
     * Denominator for getScrollProgress; it stays 0 until setScrollExtent is called.
     */
    private var scrollExtent: Int = 0

    /**
     * Exposes the same RecyclerView instance passed to the constructor.
     */
    val mRecyclerView : RecyclerView
        get() = recyclerView

    /**
     * 현재 화면에 보이는 MLP 아이템의 데이터 인덱스 범위를 콜백으로 전달
     * @param stopView 이 View 의 하단보다 아래에 있는 아이템부터 대상으로 함
     * @param stopOffset 지정 시 stopView 대신 사용할 하단 기준 좌표
     * @param onWidgetVisible (시작 인덱스, 끝 인덱스, 시작 아이템의 offset)
     */
    fun reportVisibleWidgets(
        stopView: View?,
        stopOffset: Int?,
        onWidgetVisible: (start: Int, end: Int, offset: Int?) -> Unit
    ){
        // Returns without calling the callback when the adapter is not a CommonListAdapter or has
        // no items.
        val items = (recyclerView.adapter as? CommonListAdapter)?.itemList
        if (items.isNullOrEmpty()) return

        val headerCount = layoutManagerFunctions.getHeaderViewsCount()
        var firstVisibleIndex = layoutManagerFunctions.findFirstVisibleItemPosition()
        val lastVisibleIndex = layoutManagerFunctions.findLastVisibleItemPosition()
        val stopBounds = Rect()
        val visibleBounds = Rect()

        // An explicit stopOffset takes precedence over stopView. It is compared with global
        // visible rects, so it must use the same window coordinates. With neither given,
        // stopBounds.bottom stays 0.
        if (null != stopOffset) {
            stopBounds.bottom = stopOffset
        } else {
            stopView?.getGlobalVisibleRect(stopBounds)
        }

        // step 1. find a view that is still visible..
        var itemOffset: Int? = null
        var foundStartIndex = false
        // Walks the visible positions top down and stops at the first view whose visible bottom
        // lies below the stop line. For example, with the stop line at 300 and views ending at 250
        // and 420, the second view is chosen.
        while (firstVisibleIndex  <= lastVisibleIndex) {
            // A position with no laid-out view ends the search with nothing found.
            val view = layoutManagerFunctions.findViewByPosition(firstVisibleIndex ) ?: break
            view.getGlobalVisibleRect(visibleBounds)
            if (visibleBounds.bottom > stopBounds.bottom) {
                itemOffset = view.getOffsetFrom(recyclerView).y
                foundStartIndex = true
                break
            }

            // Stops on the last position so firstVisibleIndex never moves past lastVisibleIndex.
            if (firstVisibleIndex == lastVisibleIndex) {
                break
            }

            firstVisibleIndex += 1
        }

        val startIndex = if (foundStartIndex) firstVisibleIndex else -1
        if (startIndex > lastVisibleIndex) return

        // Subtracts the headers to get data indices and clamps both ends to the last data index.
        // For example, 1 header, start position 3, last position 9 and 6 items give (2, 5).
        val offsetStartIndex = min(startIndex - headerCount, items.size - 1)
        val offsetEndIndex = min(items.size - 1, lastVisibleIndex - headerCount)

        onWidgetVisible(offsetStartIndex, offsetEndIndex, itemOffset)
    }

    /**
     * Returns a ratio capped at 1 for how far the top area has scrolled. It returns null when
     * there are no items or no view at the first visible position.
     */
    fun getScrollProgress(): Float? {
        val items = (recyclerView.adapter as? CommonListAdapter)?.itemList
        if (items.isNullOrEmpty()) return null
        val itemPosition = layoutManagerFunctions.getHeaderViewsCount()
        val firstVisiblePosition = layoutManagerFunctions.findFirstVisibleItemPosition()

        fun calc(): Float? {
            val firstVisibleView = layoutManagerFunctions.findViewByPosition(firstVisiblePosition)
                ?: return null
            // The top of getLocalVisibleRect is how many pixels of the view are clipped above the
            // visible area. With scrollExtent 300, a top of 150 gives 0.5, and a top of 450 is
            // capped at 1.
            val location = Rect().apply { firstVisibleView.getLocalVisibleRect(this) }

            return min(location.top.toFloat() / scrollExtent, 1f)
        }

        // This is the first visible data index. For example, 1 header and first position 2 give 1,
        // which counts as fully scrolled unless items[0] is a PinGroupEntity; header rows give a
        // negative index and fall through to calc().
        val dataIndex = firstVisiblePosition - itemPosition
        return when {
            // 1. 두번째 DataItem 부터는 스크롤이 완료된 것으로 간주
            dataIndex >= 2 -> 1F
            // 2. 첫번째 DataItem 이 PinGroup 이 아니면 스크롤이 완료된 것으로 간주
            items[0] !is PinGroupEntity && dataIndex >= 1 -> 1F
            // 3. 상단 headerView 영역 또는 PinGroup 영역
            else -> calc()
        }
    }


    /**
     * Returns the on-screen top of the first item whose entity type equals widgetId, plus
     * topThreshold, so a top of 120 and a threshold of 40 give 160. An item with no laid-out view
     * yields topThreshold alone, and a missing widget or an empty list yields 0.
     */
    fun getWidgetOffset(widgetId: String, topThreshold: Int): Int {
        val items = (recyclerView.adapter as? CommonListAdapter)?.itemList
        if (items.isNullOrEmpty()) return 0
        val index = items.indexOfFirst { it.getEntityType() == widgetId }
        if (index < 0) return 0
        val headerCount = layoutManagerFunctions.getHeaderViewsCount()
        val view = layoutManagerFunctions.findViewByPosition(index + headerCount)
        return view?.top?.plus(topThreshold) ?: topThreshold
    }

    /**
     * 다음 레이아웃 시점에 보이는 아이템이 없으면 callback 실행
     */
    fun runWhenLastItemVisible(callback: () -> Unit) {
        // Inside the runOnNextLayoutCompat block, the callback runs only when
        // findLastVisibleItemPosition is negative. Otherwise nothing happens and the check is not
        // repeated.
        this.recyclerView.runOnNextLayoutCompat {
            if (layoutManagerFunctions.findLastVisibleItemPosition() < 0) {
                callback()
            }
        }
    }

    /**
     * 특정 widget 의 최상단 Y 좌표 반환 (header 포함)
     */
    fun getWidgetTop(widgetId: String): Int {
        val items = (recyclerView.adapter as? CommonListAdapter)?.itemList
        if (items.isNullOrEmpty()) return 0
        val index = items.indexOfFirst { it.getEntityType() == widgetId }
        if (index < 0) return 0
        val headerCount = layoutManagerFunctions.getHeaderViewsCount()
        val view = layoutManagerFunctions.findViewByPosition(index + headerCount)
        // 0 comes back both when the view is not laid out and when its top really is 0, so callers
        // cannot tell those cases apart.
        return view?.top ?: 0
    }

    /**
     * RecyclerView 끝에 도달했는지 (데이터 아이템 대상)
     */
    fun isNearEnd(thresholdCount: Int): Boolean {
        val lastVisible = layoutManagerFunctions.findLastVisibleItemPosition()
        val headerCount = layoutManagerFunctions.getHeaderViewsCount()
        val adapter = recyclerView.adapter as? CommonListAdapter
        val totalDataCount = adapter?.itemList?.size ?: 0
        val lastDataIndex = lastVisible - headerCount

        return when {
            // Before the last data item is visible, only optimized mode can report the end. For
            // example, with 10 items and threshold 3, data index 6 satisfies 6 >= 9 - 3 and
            // returns true.
            lastDataIndex < totalDataCount - 1 -> {
                // 최적화 스크롤 설정 시에는 thresholdCount 기준
                MlpConfig.isMlpOptimizedScrollEnabled() &&
                        lastDataIndex >= totalDataCount - 1 - thresholdCount
            }
            else -> {
                // Once the last data item is visible, optimized mode reports the end at once.
                // Otherwise the bottom of the last view must also be visible.
                if (MlpConfig.isMlpOptimizedScrollEnabled()) {
                    true
                } else {
                    val lastView = layoutManagerFunctions.findViewByPosition(lastVisible)
                    lastView?.isBottomVisible() == true
                }
            }
        }
    }

    /**
     * 화면 scroll threshold 를 넘어섰는지
     */
    fun isScrollBeyondThreshold(): Boolean = recyclerView.isNearParentBottom(offset = 30)

    /**
     * 현재 보이는 위젯 중에 widgetId 가 있는지
     */
    fun containsWidget(widgetId: String?): Boolean {
        if (widgetId.isNullOrEmpty()) return false
        val items = (recyclerView.adapter as? CommonListAdapter)?.itemList
        if (items.isNullOrEmpty()) return false
        val headerCount = layoutManagerFunctions.getHeaderViewsCount()
        // The visible adapter positions minus the headers give the data range to scan, so a widget
        // that is off screen returns false.
        val startIndex = layoutManagerFunctions.findFirstVisibleItemPosition() - headerCount
        val endIndex = layoutManagerFunctions.findLastVisibleItemPosition() - headerCount

        for (i in startIndex..endIndex) {
            // 데이터 범위를 벗어나면 탐색 종료
            if (i !in items.indices) return false
            if (items[i].getEntityType() == widgetId) return true
        }
        return false
    }

    /**
     * 마지막 보이는 위젯의 데이터 인덱스
     */
    fun getLastVisibleDataIndex(): Int? {
        val items = (recyclerView.adapter as? CommonListAdapter)?.itemList
        if (items.isNullOrEmpty()) return null
        val headerCount = layoutManagerFunctions.getHeaderViewsCount()
        val lastVisiblePosition = layoutManagerFunctions.findLastVisibleItemPosition()
        val lastDataPosition = lastVisiblePosition - headerCount
        // The result is clamped to the last data index. It goes negative when only header
        // positions are visible; for example, 1 header and last position 0 give -1.
        return min(lastDataPosition, items.size - 1)
    }

    /**
     * 특정 data 인덱스로 스크롤 (header 오프셋 자동 보정)
     */
    fun scrollToItem(dataIndex: Int) {
        val headerCount = layoutManagerFunctions.getHeaderViewsCount()
        layoutManagerFunctions.scrollToPosition(dataIndex + headerCount)
    }

    /**
     * 특정 data 인덱스로 offset 과 함께 스크롤 (header 오프셋 자동 보정)
     */
    fun scrollToItemWithOffset(dataIndex: Int, offset: Int) {
        val headerCount = layoutManagerFunctions.getHeaderViewsCount()
        layoutManagerFunctions.scrollToPositionWithOffset(dataIndex + headerCount, offset)
    }

    /**
     * 이미 화면에 보이는 position 인지 확인 후 scroll 처리
     */
    fun scrollToItemChecked(dataIndex: Int, offset: Int, doubleCheck: (Int) -> Unit) {
        val headerCount = layoutManagerFunctions.getHeaderViewsCount()
        val firstVisible = layoutManagerFunctions.findFirstVisibleItemPosition()
        val lastVisible = layoutManagerFunctions.findLastVisibleItemPosition()
        val targetAdapterPosition = dataIndex + headerCount

        // Both branches scroll the same way. doubleCheck receives the data index only when the
        // target was outside the visible range before the scroll.
        if (targetAdapterPosition in firstVisible..lastVisible) {
            scrollToItemWithOffset(dataIndex, offset)
        } else {
            scrollToItemWithOffset(dataIndex, offset)
            doubleCheck(dataIndex)
        }
    }

    /**
     * 스크롤 진행률 계산을 위한 extent 설정
     */
    fun setScrollExtent(extent: Int) {
        scrollExtent = extent
    }

    /**
     * 0번 position 으로 smooth scroll 하면서 이동 거리를 콜백으로 전달
     */
    fun smoothScrollWithCallback(callback: (scrollDelta: Int) -> Unit) {
        // LinearSmoothScroller calls calculateDtToFit once the target view is laid out. Returning
        // 0 asks for no further alignment distance at that point.
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDtToFit(
                startPos: Int,
                endPos: Int,
                startBox: Int,
                endBox: Int,
                snapPreference: Int
            ): Int {
                recyclerView.post {
                    // Posts startPos minus startBox, the gap between the target view's start edge
                    // and the parent's start edge; for example, a view top at -800 with padding 0
                    // gives -800. Posting delivers it after the current scroll callback returns.
                    callback(startPos - startBox)
                }
                return 0
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // This is milliseconds per pixel, so 1/densityDpi makes the scroll very quick; at
                // 440 dpi each pixel costs about 0.0023 ms.
                return 1f / displayMetrics.densityDpi
            }
        }
        // This is adapter position 0, so the scroll targets the first header when headers exist.
        smoothScroller.targetPosition = 0
        layoutManagerFunctions.startSmoothScroll(smoothScroller)
    }

    /**
     * 마지막 item 이 렌더링된 후 콜백 실행
     */
    fun runOnLayoutComplete(onLayoutComplete: () -> Unit) {
        recyclerView.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Checks on every global layout until at least one data position past the
                    // headers is visible. It then unregisters itself before calling back, so
                    // onLayoutComplete fires once.
                    if (layoutManagerFunctions.findLastVisibleItemPosition() - layoutManagerFunctions.getHeaderViewsCount() >= 0) {
                        CompatUtils.removeOnGlobalLayoutListener(recyclerView, this)
                        onLayoutComplete()
                    }
                }
            })
    }
}
