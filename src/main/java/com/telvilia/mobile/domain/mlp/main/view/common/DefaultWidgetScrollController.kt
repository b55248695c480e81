/*
 * Drives programmatic scrolls of a RecyclerView of CommonListEntity widgets and keeps the first
 * visible widget in place when the list is replaced. Scroll requests either run at once or wait in
 * pendingScroll until onWidgetListUpdated. Both paths end in scrollToOffset, which turns a window
 * y offset into a recycler-relative one and posts a ScrollUpdateRunnable to apply it.
 * updateWidgetVisibility records the anchor that onWidgetListUpdated restores and reports visible
 * widgets to the listener. A user drag discards all pending scroll state.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.isSameItem
import com.telvilia.mobile.domain.mlp.main.model.ScrollCondition
import com.telvilia.mobile.domain.mlp.main.model.WidgetScrollInfo
import com.telvilia.mobile.domain.mlp.main.view.fragment.MlpRecyclerViewHelper

/**
 * Manages scrolling to specific widgets in the widget list.
 * Handles top-pinned widget overlap correction, batch-tab scroll adjustment,
 * and visible widget tracking via [WidgetScrollListener].
 */
internal class DefaultWidgetScrollController(
    private val recyclerView: RecyclerView,
    private val pinnableController: TopPinnableWidgetController?
) : WidgetScrollController {

    private var pendingScroll: WidgetScrollInfo? = null
    /**
     * The anchor fields are written only by updateWidgetVisibility and read by
     * onWidgetListUpdated.
     */
    private var anchorIndex: Int? = null
    private var anchorEntity: CommonListEntity? = null
    private var visibleOffset = 0
    /**
     * Window y of the last programmatic scroll target, passed to reportVisibleWidgets; null after
     * a drag.
     */
    private var anchorOffset: Int? = null
    /**
     * True while a smooth programmatic scroll is in flight; updateWidgetVisibility ignores calls
     * until ScrollUpdateRunnable clears it.
     */
    private var scrollPending = false
    /**
     * Tag of the last scrollToWidget(WidgetScrollInfo) request, replayed by
     * adjustScrollAfterBatchTabDone.
     */
    private var lastWidgetName: String? = null

    private var listener: WidgetScrollListener? = null
    private var preDrawObserver = ViewPreDrawObserver(recyclerView)

    private val helperProvider = lazy {
        MlpRecyclerViewHelper(recyclerView)
    }

    private val helper: MlpRecyclerViewHelper
        get() = helperProvider.value

    private val runnableProvider = lazy {
        ScrollUpdateRunnable(this)
    }

    private val runnable: ScrollUpdateRunnable
        get() = runnableProvider.value

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // A drag cancels programmatic intent, so a queued sticky scroll or a batch-tab replay
            // cannot pull the list away from the user.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                anchorOffset = null
                pendingScroll = null
                scrollPending = false
                lastWidgetName = null
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateWidgetVisibility(recyclerView)
        }
    }

    init {
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Re-scrolls to the last requested widget after a batch-tab update completes.
     */
    override fun adjustScrollAfterBatchTabDone(tabName: String?) {
        val widgetName = lastWidgetName ?: return
        // The replay happens only when helper.containsWidget(tabName) is true; being sticky, it is
        // queued and runs at the next onWidgetListUpdated.
        val scrollUpdateTarget = widgetName.takeIf { isWidgetPinned(tabName) }
        if (scrollUpdateTarget != null) {
            scrollToWidget(WidgetScrollInfo(scrollUpdateTarget, true, isSticky = true))
        }
    }

    /**
     * Applies any deferred scroll after the widget list is refreshed;
     * otherwise keeps the previously visible anchor widget in place.
     */
    override fun onWidgetListUpdated(widgetList: List<CommonListEntity>) {
        if (pendingScroll != null) {
            val pending = pendingScroll ?: return
            pendingScroll = null
            applyScrollInfo(pending)
        } else {
            val prevIndex = anchorIndex ?: return
            val newIndex = widgetList.indexOfFirst { it.isSameItem(anchorEntity) }

            // Example: the anchor was at index 3 and two widgets were inserted above it, so
            // newIndex is 5 and the list jumps to 5, keeping visibleOffset. If the anchor stayed,
            // moved up or vanished (newIndex -1), no scroll happens and visibility is re-reported
            // through preDrawObserver.
            if (newIndex - prevIndex > 0) {
                helper.scrollToItemWithOffset(newIndex, visibleOffset)
            } else {
                preDrawObserver.observe {
                    updateWidgetVisibility(recyclerView)
                }
            }
        }
    }

    /**
     * Scrolls to the first widget whose entity type matches [widgetName].
     */
    override fun scrollToWidget(widgetName: String, align: Boolean, smooth: Boolean) {
        (recyclerView.adapter as? CommonListAdapter)?.also {
            // The first widget with a matching entity type wins; with no match, the list stays
            // where it is.
            val itemIndex = it.itemList.indexOfFirst { item -> item.getEntityType() == widgetName }
            if (itemIndex < 0) return
            if (align) {
                // With align, the offset comes from the pinner layout of the widgets above the
                // target, and the scroll runs in the callback. With no pinnableController, neither
                // branch scrolls.
                pinnableController?.computePinnerTopInWindowWithWidgets(
                    it.itemList.subList(0, itemIndex),
                    itemIndex
                ) { itemOffset ->
                    scrollToOffset(itemIndex, itemOffset, smooth)
                }
            } else {
                pinnableController?.also {
                    // Without align, the item's top goes to the pinner's bottom edge in window
                    // coordinates.
                    scrollToOffset(itemIndex, it.pinnerBottomInWindow, smooth)
                }
            }
        }
    }

    override fun setListener(listener: WidgetScrollListener) {
        this.listener = listener
    }

    /**
     * Schedules a scroll to the widget described by [widgetScrollInfo].
     * If the info is non-sticky, scrolls immediately; otherwise queues for the next list update.
     */
    override fun scrollToWidget(widgetScrollInfo: WidgetScrollInfo) {
        lastWidgetName = widgetScrollInfo.tag
        if (!widgetScrollInfo.isSticky) {
            applyScrollInfo(widgetScrollInfo)
        } else {
            // will scroll when the widget list is updated
            pendingScroll = widgetScrollInfo
        }
    }

    private fun startScrollUpdate(scrollY: Int, smoothScroll: Boolean, scrollX: Int) {
        runnable.setScrollX(scrollX)
        runnable.setScrollY(scrollY)
        scrollPending = smoothScroll
        // Removing first means only the latest request's runnable fires, 50 ms after the last
        // call.
        recyclerView.removeCallbacks(runnable)
        recyclerView.postDelayed(runnable, 50L)
    }

    private fun scrollToOffset(position: Int, itemOffset: Int, smooth: Boolean) {
        // Example: an itemOffset of 300 in the window and a recyclerTop of 100 give 200 px from
        // the recycler's top.
        val scrollOffsetY = itemOffset - recyclerTop
        anchorOffset = itemOffset
        CompatListViewUtil.stopScroll(recyclerView)
        helper.scrollToItemChecked(position, scrollOffsetY) { scrollX ->
            startScrollUpdate(scrollOffsetY, smooth, scrollX)
        }
    }

    private val recyclerTop: Int
        get() {
            val locations = intArrayOf(0, 0)
            recyclerView.getLocationInWindow(locations)
            return locations[1]
        }

    private fun isWidgetPinned(widgetName: String?): Boolean {
        return helper.containsWidget(widgetName)
    }

    private fun applyScrollInfo(widgetScrollInfo: WidgetScrollInfo) {
        // INVISIBLE requests are skipped when helper.containsWidget reports the widget; isEnabled
        // selects align mode.
        if (widgetScrollInfo.condition == ScrollCondition.INVISIBLE && isWidgetPinned(widgetScrollInfo.widgetName)) return
        scrollToWidget(widgetScrollInfo.widgetName, widgetScrollInfo.isEnabled)
    }

    private fun updateWidgetVisibility(recyclerView: RecyclerView) {
        if (scrollPending) return

        // The first visible index becomes the anchor, and a null firstOffset keeps the previous
        // visibleOffset. getOrNull turns out-of-range indices into null for the listener instead
        // of throwing.
        helper.reportVisibleWidgets(pinnableController?.pinnerContainer?.asView(), anchorOffset) { firstVisibleItemIndex, firstFullyVisibleItemIndex, firstOffset ->
            (recyclerView.adapter as? CommonListAdapter)?.also {
                val widgetList = it.itemList

                if (!widgetList.isNullOrEmpty()) {
                    firstOffset?.let { offset -> visibleOffset = offset }
                    anchorIndex = firstVisibleItemIndex
                    anchorEntity = widgetList.getOrNull(firstVisibleItemIndex)
                    listener?.onWidgetVisible(
                        anchorEntity,
                        widgetList.getOrNull(firstFullyVisibleItemIndex)
                    )
                }
            }
        }
    }

    /**
     * Posted after a programmatic scroll to settle the target position and,
     * while [scrollPending] is set, re-evaluate widget visibility afterwards.
     */
    class ScrollUpdateRunnable(private val controller: DefaultWidgetScrollController) : Runnable {
        private var scrollX: Int = 0
        private var scrollY: Int = 0

        fun setScrollX(scrollX: Int) {
            this.scrollX = scrollX
        }

        fun setScrollY(scrollY: Int) {
            this.scrollY = scrollY
        }

        override fun run() {
            // scrollX goes in as the first argument of scrollToItemWithOffset, the same slot
            // onWidgetListUpdated fills with an item index.
            controller.helper.scrollToItemWithOffset(scrollX, scrollY)
            // Only smooth scrolls set the flag; visibility is then re-reported 100 ms later, after
            // the suppression is lifted.
            if (controller.scrollPending) {
                controller.scrollPending = false
                controller.recyclerView.postDelayed({
                    controller.updateWidgetVisibility(controller.recyclerView)
                }, 100L)
            }
        }
    }
}
