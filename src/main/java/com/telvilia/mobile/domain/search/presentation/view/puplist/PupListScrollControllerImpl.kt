/*
 * Tracks which list entities sit just below the pinned widget area as a RecyclerView scrolls, and
 * scrolls to a widget when a text tab is clicked. A scroll listener registered at construction
 * finds the first item whose view extends below the pin container, and reports it, the last
 * visible item and the whole list to the optional WidgetScrollListener. A tab click scrolls the
 * target to a window y supplied by the pin controller and stores that y in anchorBottom, which
 * replaces the measured pin bottom until the next drag.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.common.dto.widget.TextTabMatchedHeaderEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil
import com.telvilia.mobile.domain.search.presentation.view.puplist.pinwidget.PupListPinWidgetController

class PupListScrollControllerImpl(
    private val recyclerView: RecyclerView,
    private val pinWidgetController: PupListPinWidgetController,
    private val scrollListener: WidgetScrollListener?
) : PupListScrollController {
    /**
     * Window y from the last tab-click scroll; while non-null it stands in for the pin container's
     * bottom, and starting a drag resets it to null.
     */
    private var anchorBottom: Int? = null
    private var anchorOffsetY: Int = 0
    private var anchorEntity: CommonListEntity? = null
    private var anchorIndex: Int? = null

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    anchorBottom = null
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView also calls this with dx and dy of 0 when a layout changes the visible
            // range, which is how a scrollToPositionWithOffset jump gets reported.
            updateVisibleWidgets(recyclerView)
        }
    }

    init {
        recyclerView.addOnScrollListener(onScrollListener)
    }

    private fun updateVisibleWidgets(recyclerView: RecyclerView) {
        // Does nothing unless the list uses a LinearLayoutManager and a CommonListAdapter with a
        // non-empty item list.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter as? CommonListAdapter ?: return
        val itemList = adapter.itemList?.takeIf { it.isNotEmpty() } ?: return
        val headerCount = CompatListViewUtil.getHeaderCount(recyclerView)

        val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        val pinViewBottom = Rect()

        // 탭 클릭으로 스크롤한 뒤에는 저장된 위치를 핀 영역의 하단으로 사용한다
        anchorBottom?.let { bottom ->
            pinViewBottom.bottom = bottom
        } ?: kotlin.run {
            pinWidgetController.pinWidgetContainer.asView().getGlobalVisibleRect(pinViewBottom)
        }

        // 핀 영역 아래로 처음 보이는 아이템을 찾는다
        val currentViewBottom = Rect()
        var firstVisibleIndex = -1
        for (position in findFirstVisibleItemPosition..findLastVisibleItemPosition) {
            // Stops at the first position with no laid-out view, leaving firstVisibleIndex at -1
            // if nothing qualified before it.
            val itemView = layoutManager.findViewByPosition(position) ?: break
            itemView.getGlobalVisibleRect(currentViewBottom)
            if (currentViewBottom.bottom > pinViewBottom.bottom) {
                anchorOffsetY = itemView.getRelativeLocation(recyclerView).y
                firstVisibleIndex = position
                break
            }
        }

        if (firstVisibleIndex > findLastVisibleItemPosition) {
            return
        }

        // Adapter positions include headers, so headerCount is subtracted and the result capped at
        // the last item: with one header and three items, positions 2 and 5 map to 1 and 2, while
        // -1 gives -2, which getOrNull turns into null.
        val firstVisibleIndexWithoutHeader = (firstVisibleIndex - headerCount).coerceAtMost(itemList.size - 1)
        val lastVisibleIndexWithoutHeader = (findLastVisibleItemPosition - headerCount).coerceAtMost(itemList.size - 1)
        anchorIndex = firstVisibleIndexWithoutHeader
        anchorEntity = itemList.getOrNull(firstVisibleIndexWithoutHeader)
        scrollListener?.onWidgetVisible(itemList, itemList.getOrNull(firstVisibleIndexWithoutHeader), itemList.getOrNull(lastVisibleIndexWithoutHeader))
    }

    private fun View.getRelativeLocation(parent: View): Point {
        val parentOffset = IntArray(2)
        getLocationInWindow(parentOffset)
        val recyclerViewOffset = IntArray(2)
        parent.getLocationInWindow(recyclerViewOffset)
        return Point().apply {
            x = parentOffset[0] - recyclerViewOffset[0]
            y = parentOffset[1] - recyclerViewOffset[1]
        }
    }

    private fun getRecyclerViewWindowTop(): Int {
        val location = IntArray(2)
        recyclerView.getLocationInWindow(location)
        return location[1]
    }

    /**
     * Takes a list index without headers and a window y, turns the y into an offset from the
     * RecyclerView top (300 with the list at 100 gives 200), and adds headerCount to get the
     * adapter position.
     */
    private fun scrollToPositionWithWindowOffset(position: Int, offset: Int) {
        val recyclerViewTop = getRecyclerViewWindowTop()
        val relativeOffset = offset - recyclerViewTop
        anchorBottom = offset

        val headerCount = CompatListViewUtil.getHeaderCount(recyclerView)
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position + headerCount, relativeOffset)
    }

    override fun scrollToEntityWhenClickTextTab(widgetName: String) {
        val adapter = recyclerView.adapter as? CommonListAdapter ?: return
        val itemList = adapter.itemList
        // Prefers the header whose id equals widgetName and flags it as reached by a tab click,
        // otherwise the first DynamicTextTabEntity; PupListWidgetListManagerImpl clears that flag
        // when it dispatches the header as primary.
        val targetIndex = itemList.indexOfFirst { it is TextTabMatchedHeaderEntity && it.id == widgetName }
            .takeUnless { it == -1 }
            ?.also {
                (itemList[it] as TextTabMatchedHeaderEntity).isFromTabClicking(true)
            } ?: itemList.indexOfFirst { it is DynamicTextTabEntity }

        // Only the items before the target go to the pin controller, and the scroll waits for its
        // callback to give the window y where the target's top should land.
        pinWidgetController.computePinContainerTopInWindow(itemList.subList(0, targetIndex)) { pinContainerTop ->
            scrollToPositionWithWindowOffset(targetIndex, pinContainerTop)
        }
    }
}
