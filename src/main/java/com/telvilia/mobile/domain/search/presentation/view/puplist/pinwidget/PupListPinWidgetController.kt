package com.telvilia.mobile.domain.search.presentation.view.puplist.pinwidget

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.common.dto.widget.TextTabMatchedHeaderEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil

/**
 * Controller for managing pinned widgets of a list.
 */
class PupListPinWidgetController(
    private val recyclerView: RecyclerView,
    private val pinWidgetContainer: PinWidgetContainer,
    private val hiddenPinWidgetContainerMirror: PinWidgetContainer
) {

    /** Indicates whether the scroll direction is downward. Used to determine the pinning position. */
    private var scrolledDown = false

    /**
     * Recomputed on every scroll callback; dy == 0 counts as not scrolling down.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // If dy is greater than 0, it indicates a downward scroll.
            scrolledDown = dy > 0
            updatePinnedWidgets(recyclerView, scrolledDown)
        }
    }

    init {
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * A DynamicTextTabEntity is always pinnable; a TextTabMatchedHeaderEntity only when its
     * pinnable flag is set.
     */
    private fun isPinnable(entity: CommonListEntity) =
        entity is DynamicTextTabEntity || (entity is TextTabMatchedHeaderEntity && entity.pinnable)

    /**
     * Refreshes the outer list's text tab row so it matches the selection made through the pin
     * container.
     */
    private fun notifyTextTabChanged(view: RecyclerView) {
        val outerListAdapter = (view.adapter as? CommonListAdapter) ?: return
        val outerItemList = outerListAdapter.itemList ?: return

        val dynamicTextTabPosition = outerItemList.indexOfFirst {
            it is DynamicTextTabEntity
        }
        outerListAdapter.notifyItemChanged(dynamicTextTabPosition)
    }

    /**
     * When fromTop is true the child's top edge is compared, otherwise its bottom edge.
     */
    private fun updatePinnedWidgets(view: RecyclerView, fromTop: Boolean) {
        val pinnableCommonListEntityList = mutableListOf<CommonListEntity>()
        val adapter = view.adapter as? CommonListAdapter
        // With no adapter, an empty list or no visible item, an empty list still reaches the
        // container and clears all pins.
        val adapterItemList = adapter?.itemList.takeIf { it?.isNotEmpty() == true }

        adapterItemList?.let { itemList ->
            val firstVisibleItemPosition = CompatListViewUtil.mtmFirstVisibleItem(view)
            if (firstVisibleItemPosition < 0) {
                return@let
            }

            val count = itemList.size
            // offset between the layout position and the index in the item list
            val positionOffset = CompatListViewUtil.mtmVisibleActualStartPosition(view)
            // Converts layout positions to item indices; e.g. offset 1 and first visible layout
            // position 3 give index 2.
            val positionStart = firstVisibleItemPosition - positionOffset
            val positionEnd = CompatListViewUtil.mtmLastVisibleItem(view) - positionOffset
            if (positionEnd < 0) {
                return@let
            }
            // Loop over the items in the adapter
            for (position in 0 until count) {
                val item = itemList[position]
                // Check if the item is pinnable
                if (!isPinnable(item)) {
                    // The end check must also run for non-pinnable items, since continue would
                    // skip the check at the loop's bottom.
                    if (position == positionEnd) {
                        break
                    } else {
                        continue
                    }
                }

                // Check if the item is before the first visible item
                if (position < positionStart) {
                    // Items already scrolled above the first visible one are always pinned, in
                    // list order.
                    pinnableCommonListEntityList.add(item)
                } else {
                    // Check if the view is visible
                    view.layoutManager?.findViewByPosition(position + positionOffset)?.let { child ->
                        // Get the locations of the child and the pin widget container in the window
                        val childLocationArray = intArrayOf(0, 0)
                        val pinWidgetContainerLocationArray = intArrayOf(0, 0)
                        child.getLocationInWindow(childLocationArray)
                        pinWidgetContainer.asView().getLocationInWindow(pinWidgetContainerLocationArray)
                        val focusViewY = if (fromTop) {
                            // If scrolling from the top, consider the top of the focus view
                            childLocationArray[1]
                        } else {
                            // If not scrolling from the top, consider the bottom of the focus view
                            childLocationArray[1] + child.height
                        }
                        // Check if the focus view is in the PinWidgetContainer
                        if (focusViewY <= pinWidgetContainerLocationArray[1] + pinWidgetContainer.asView().height) {
                            pinnableCommonListEntityList.add(item)
                        }
                    }
                }

                // Items after the last visible one are never pinned.
                if (position == positionEnd) {
                    break
                }
            }
        }
        pinWidgetContainer.updateWidgetList(pinnableCommonListEntityList)
    }

    /**
     * Removes all pinned widgets.
     */
    fun clear() {
        pinWidgetContainer.clear()
    }

    /**
     * Compute pin widget container offset position using [hiddenPinWidgetContainerMirror]
     */
    fun computePinContainerTopInWindow(
        widgetCandidates: List<CommonListEntity>,
        callback: (pinContainerTopInWindow: Int) -> Unit
    ) {
        val pinnableCommonListEntityList = mutableListOf<CommonListEntity>()

        widgetCandidates.iterator().forEach { commonListEntity ->
            if (isPinnable(commonListEntity)) {
                pinnableCommonListEntityList.add(commonListEntity)
            }
        }

        // INVISIBLE keeps the mirror in layout so it gets a real size without being drawn; after
        // measuring it is set GONE.
        hiddenPinWidgetContainerMirror.asView().let { fakeView ->
            fakeView.visibility = View.INVISIBLE

            val fakeViewTreeObserver = fakeView.viewTreeObserver
            fakeViewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the callback fires once per call.
                    fakeViewTreeObserver.removeOnGlobalLayoutListener(this)
                    val fakeViewLocationArray = intArrayOf(0, 0)
                    fakeView.getLocationInWindow(fakeViewLocationArray)
                    callback(fakeViewLocationArray[1] + fakeView.height)

                    fakeView.visibility = View.GONE
                }
            })

            // The listener is registered before this update, so the layout pass that follows is
            // observed.
            hiddenPinWidgetContainerMirror.updateWidgetList(pinnableCommonListEntityList)
        }
    }

    fun getPinWidgetContainer() = pinWidgetContainer

    fun selectTextTab(tabId: String) {
        pinWidgetContainer.updateTextTabSelectedPosition(tabId)
        // Both the pinned copy and the row in the outer list are refreshed.
        notifyTextTabChanged(recyclerView)
    }
}
