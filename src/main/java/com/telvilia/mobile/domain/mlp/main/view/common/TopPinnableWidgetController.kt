/*
 * Decides which list widgets appear in a pinned bar above a RecyclerView and passes them to a
 * PinnerContainer. updatePinInfo supplies rules keyed by entity type, and assignPinIndexes then
 * stores each rule's end-widget adapter index. updateVisibleWidgets checks those indexes and
 * on-screen positions against the viewport. A scroll listener added at construction records the
 * scroll direction and whether collapsible widgets may show, then asks lastUpdater to run that
 * update. A hidden mirror container is filled with a widget set and measured after layout to
 * report where the pinner's bottom would fall.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.mlp.common.LastUpdater
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.WidgetPinInfoDetail
import com.telvilia.mobile.domain.mlp.common.WidgetPinInfoGroup
import com.telvilia.mobile.domain.mlp.common.createWidgetListOperator
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.runOnNextLayoutCompat
import com.telvilia.mobile.domain.mlp.main.view.fragment.MlpLayoutManagerFunctions
import com.telvilia.mobile.domain.mlp.main.view.fragment.MlpLayoutManagerFunctionsImpl
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

/**
 * 목차: 핀 설정 상태 관리, 위젯 수집/표시, 스크롤 이벤트 처리
 */
class TopPinnableWidgetController(
    private val recyclerView: RecyclerView,
    private val pinnerContainer: PinnerContainer,
    private val hiddenPinnerContainerMirror: PinnerContainer
) {

    /** 상태 플래그 */
    private var pinInfoByKey: Map<String, WidgetPinInfoDetail>? = null
    /**
     * True when the last scroll's dy was positive. It chooses whether a visible widget's top or
     * bottom edge is compared with the pinner.
     */
    private var scrolledUp = false
    /**
     * Set true after a scroll with dy below -scrollThreshold and false after one above
     * scrollThreshold; smaller deltas keep the old value. While false, both update paths drop
     * rules whose enableCollapse is true.
     */
    private var includeHidden = false
    private val filterByPosition = true

    /** 유틸리티 및 헬퍼 */
    private val scrollThreshold: Int = recyclerView.context?.dpToPxRounded(2) ?: 1
    private val layoutFunctions: MlpLayoutManagerFunctions = MlpLayoutManagerFunctionsImpl(recyclerView)
    /**
     * The runnable reads the scrolledUp field when it runs, not at construction.
     */
    private var lastUpdater = LastUpdater(Handler(Looper.getMainLooper()), Runnable { updateVisibleWidgets(recyclerView, scrolledUp) })

    /** 스크롤 리스너 */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // scrollThreshold is 2 dp rounded to pixels, or 1 without a context. With a 4 px
            // threshold, dy 3 leaves includeHidden unchanged and dy -5 sets it true.
            if (dy > scrollThreshold) {
                includeHidden = false
            } else if (dy < -scrollThreshold) {
                includeHidden = true
            }
            scrolledUp = dy > 0
            L.b(logTag, "onScrolled, Up:$scrolledUp")
            lastUpdater.updateImmediately()
        }
    }

    init {
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun getPinnerContainer(): PinnerContainer = pinnerContainer

    /** 위젯 목록 생성 */
    private fun buildWidgetList(data: List<WidgetPinInfoDetail>): List<CommonListEntity?> {
        // Walks backwards so the entry kept per key is the last one in the original order. The key
        // is a non-empty groupId, otherwise the detail itself. Example: [A(g1), B, C(g1)] is
        // walked as C, B, A, and A is dropped because g1 is taken; reversing [C, B] returns [B,
        // C].
        val keys: HashSet<Any> = HashSet()
        val filtered: ArrayList<WidgetPinInfoDetail> = ArrayList()
        // 같은 그룹은 마지막 항목만 남김
        for (curr in data.reversed()) {
            var key: Any = curr
            val group: String? = curr.groupId
            if (group != null) {
                val groupKey = group.nullIfEmpty()
                if (groupKey != null) {
                    key = groupKey
                }
            }
            if (keys.add(key)) {
                filtered.add(curr)
            }
        }
        return filtered.reversed().map { it.targetWidget }
    }

    /** topMargin 적용 */
    private fun setPinnerTopMargin(topMargin: Int) {
        // Gives the mirror the same margin as the visible container so that its measurements
        // match. Containers whose params are not MarginLayoutParams are left unchanged.
        val lpPinnerContainer = pinnerContainer.asView().layoutParams as? ViewGroup.MarginLayoutParams
        if (lpPinnerContainer != null) {
            lpPinnerContainer.topMargin = topMargin
        }
        val lpHiddenPinnerContainer = hiddenPinnerContainerMirror.asView().layoutParams as? ViewGroup.MarginLayoutParams
        if (lpHiddenPinnerContainer != null) {
            lpHiddenPinnerContainer.topMargin = topMargin
        }
    }

    /** 위젯 인덱스 매핑 */
    private fun assignPinIndexes() {
        // Returns without touching any rule if the adapter is not a CommonListAdapter, has no item
        // list, or no pin map is set.
        val adapter: CommonListAdapter? = recyclerView.getAdapter() as? CommonListAdapter
        val fullList = adapter?.itemList ?: return
        val widgetOperator = fullList.createWidgetListOperator()
        val map = pinInfoByKey ?: return
        for (entry in map.entries) {
            val itemList = entry.value
            // Reset first, so a rule with no endWidgetId or an unmatched one keeps -1. The
            // position filters never drop a rule at -1. These are the shared detail objects, so
            // the change is seen by both update paths.
            itemList.endWidgetIndex = -1
            val endWidgetId = itemList.endWidgetId
            if (endWidgetId.isNullOrEmpty()) {
                continue
            }
            /** 위젯 존재 확인 */
            itemList.endWidgetIndex = widgetOperator.indexOfFirst { it.getEntityType() == itemList.endWidgetId }
        }
    }

    /** 보이는 위젯 업데이트 */
    private fun updateVisibleWidgets(recyclerView: RecyclerView, scrolledUp: Boolean) {
        L.b(logTag, "updateVisibleTargetWidgets")
        val widgetPinInfoDetailList: ArrayList<WidgetPinInfoDetail> = ArrayList()
        var hasHiddenDivider = false
        val adapter: CommonListAdapter? = recyclerView.getAdapter() as? CommonListAdapter
        val adapterList = adapter?.itemList
        // An empty or missing list skips the scan, and the container then receives no widgets and
        // hideDivider(false).
        val sizeAdaptedList = if (adapterList.isNullOrEmpty()) null else adapterList
        if (sizeAdaptedList != null) {
            val firstVisibleItemPosition: Int = layoutFunctions.findFirstVisibleItemPosition()
            if (firstVisibleItemPosition >= 0) {
                /** 리스트 크기 계산 */
                val sizeWithoutHeader: Int = sizeAdaptedList.size
                val headerViewCount: Int = layoutFunctions.getHeaderViewsCount()
                // Layout positions count header views. Example: 2 headers and first visible
                // position 7 give entity index 5.
                val firstVisibleEntityPosition: Int = firstVisibleItemPosition - headerViewCount
                val lastVisibleEntityPosition: Int = layoutFunctions.findLastVisibleItemPosition() - headerViewCount
                // Starts at 0 so that entities already scrolled above the viewport stay pinned.
                for (entityPosition in 0..lastVisibleEntityPosition) {
                    if (entityPosition !in 0 until sizeWithoutHeader) {
                        continue
                    }
                    val entity = sizeAdaptedList[entityPosition]
                    val widgetDateMap = pinInfoByKey ?: continue
                    val widgetInfo = widgetDateMap[entity.getEntityType()] ?: continue
                    /** 조건 확인 */
                    if (filterByPosition && widgetInfo.endWidgetIndex in 0 until firstVisibleEntityPosition) {
                        continue
                    }
                    if (widgetInfo.enableCollapse == true && !includeHidden) {
                        continue
                    }
                    if (entityPosition < firstVisibleEntityPosition) {
                        widgetPinInfoDetailList.add(widgetInfo)
                        // Ends as the flag of the last rule added.
                        hasHiddenDivider = widgetInfo.isHiddenDivider
                    } else {
                        /** 뷰 좌표 계산 */
                        val finalTabViewPosition: Int = entityPosition + headerViewCount
                        val targetWidget: View? = layoutFunctions.findViewByPosition(finalTabViewPosition)
                        if (targetWidget != null) {
                            val widgetLocation = IntArray(2)
                            val tabLocation = IntArray(2)
                            targetWidget.getLocationInWindow(widgetLocation)
                            pinnerContainer.asView().getLocationInWindow(tabLocation)
                            val topBoundary: Int = if (scrolledUp) widgetLocation[1] else widgetLocation[1] + targetWidget.height
                            // Pins when the chosen edge is at or above the pinner's bottom.
                            // Example: a pinner at top 100 with height 50 gives 150; a widget at
                            // 140 with height 60 pins when scrolledUp (140) but not otherwise
                            // (200).
                            if (topBoundary <= tabLocation[1] + pinnerContainer.asView().height) {
                                widgetPinInfoDetailList.add(widgetInfo)
                                hasHiddenDivider = widgetInfo.isHiddenDivider
                            }
                        }
                    }
                }
            }
        }
        /** 컨테이너 업데이트 */
        pinnerContainer.hideDivider(hasHiddenDivider)
        pinnerContainer.updateWidgetList(buildWidgetList(widgetPinInfoDetailList))
    }

    fun requestUpdate() {
        lastUpdater.cancel()
    }

    /** 위젯 기반 핀 위치 계산 */
    fun computePinnerTopInWindowWithWidgets(
        widgetCandidates: List<CommonListEntity>,
        pinnerEndIndex: Int? = null,
        callback: (Int) -> Unit
    ) {
        // Same rule filters as updateVisibleWidgets but without positions. The end-index filter
        // needs MlpConfig enabled and a pinnerEndIndex, and its range 0..pinnerEndIndex is
        // inclusive.
        val pinnedWidgetList = ArrayList<WidgetPinInfoDetail>()
        var hasHiddenDivider = false
        for (entity in widgetCandidates) {
            val widgetDataMap = pinInfoByKey ?: continue
            val widgetInfo = widgetDataMap[entity.getEntityType()] ?: continue
            /** 조건 확인 */
            if (MlpConfig.isPinnerEndIndexFilterEnabled() && pinnerEndIndex != null && widgetInfo.endWidgetIndex in 0..pinnerEndIndex) {
                continue
            }
            if (widgetInfo.enableCollapse == true && !includeHidden) {
                continue
            }
            pinnedWidgetList.add(widgetInfo)
            hasHiddenDivider = widgetInfo.isHiddenDivider
        }
        /** 상태 설정 */
        val pinnerContainer: View = hiddenPinnerContainerMirror.asView()
        pinnerContainer.setVisibility(View.INVISIBLE)
        val observer: ViewTreeObserver = pinnerContainer.getViewTreeObserver()
        // Added before updateWidgetList so that the layout the update triggers is caught. It
        // removes itself, reports the mirror's window top plus its height, then hides the mirror
        // with GONE.
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                observer.removeOnGlobalLayoutListener(this)
                val widgetLocation = IntArray(2)
                pinnerContainer.getLocationInWindow(widgetLocation)
                callback.invoke(widgetLocation[1] + pinnerContainer.getHeight())
                pinnerContainer.setVisibility(View.GONE)
            }
        })
        /** 위젯 컨테이너 업데이트 */
        hiddenPinnerContainerMirror.hideDivider(hasHiddenDivider)
        hiddenPinnerContainerMirror.updateWidgetList(buildWidgetList(pinnedWidgetList))
    }

    /** 핀 컨테이너 하단 좌표 */
    fun getPinnerBottomInWindow(): Int {
        val widgetLocation = IntArray(2)
        val pinnerContainer: View = getPinnerContainer().asView()
        pinnerContainer.getLocationInWindow(widgetLocation)
        return widgetLocation[1] + pinnerContainer.getHeight()
    }

    /** 레이아웃 이후 갱신 */
    fun refreshOnLayout() {
        recyclerView.runOnNextLayoutCompat { updateVisibleWidgets(recyclerView, scrolledUp) }
    }

    /**
     * With the map cleared, later updates find no rules and empty the visible pinner. The mirror
     * is emptied now, with its divider hidden.
     */
    fun reset() {
        lastUpdater.cancel()
        hiddenPinnerContainerMirror.hideDivider(true)
        hiddenPinnerContainerMirror.updateWidgetList(emptyList())
        pinInfoByKey = null
    }

    /** 기준 요소 핀 위치 계산 */
    fun computePinnerTopForAnchor(view: View?) {
        if (view == null) {
            setPinnerTopMargin(0)
            return
        }
        view.runOnNextLayoutCompat { anchorView ->
            val anchorBottom = IntArray(2)
            anchorView.getLocationInWindow(anchorBottom)
            val tabLocation = IntArray(2)
            pinnerContainer.asView().getLocationInWindow(tabLocation)
            /** 겹침량 기반 topMargin */
            val topMargin: Int = anchorBottom[0] + anchorView.getHeight() - tabLocation[0]
            if (topMargin > 0) {
                setPinnerTopMargin(topMargin)
            } else {
                setPinnerTopMargin(0)
            }
        }
    }

    /** 핀 정보 업데이트 */
    fun updatePinInfo(pinInfo: WidgetPinInfoGroup) {
        L.b(logTag, "updatePinInfo, $pinInfo")
        // Indexes are assigned before post so the queued update filters with fresh endWidgetIndex
        // values.
        pinInfoByKey = pinInfo.map
        /** 핀 인덱스 할당 */
        assignPinIndexes()
        lastUpdater.post()
    }

    companion object {
        /** 로그 태그 */
        val logTag = TopPinnableWidgetController::class.java.simpleName
    }
}
