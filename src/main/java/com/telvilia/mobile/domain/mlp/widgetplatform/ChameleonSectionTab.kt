/*
 * Turns a RecyclerView into a horizontal tab strip backed by TabListAdapter, which receives this
 * object as its selection listener. When a tab is selected, the strip scrolls to it if it is not
 * fully visible and then forwards the selection to the outer listener. bindLabelData loads the
 * labels and, after the next layout, scrolls forward to the selected tab when it lies past the
 * visible items.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.foundation.util.view.CompatUtils

class ChameleonSectionTab(
    private val recyclerView: RecyclerView,
    private val tabSelectionListener: TabSelectionListener
) : TabSelectionListener {

    val selectedLabel: LabelVO?
        get() = tabAdapter.selectedLabel

    private val tabAdapter: TabListAdapter = TabListAdapter(recyclerView.context, this)

    init {
        // Configure RecyclerView for horizontal scrolling tabs
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recyclerView.adapter = tabAdapter
        recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())
        recyclerView.setHasFixedSize(true)
    }

    /**
     * Counts partly clipped tabs as out of view. If no item is completely visible, both finders
     * return -1, so every position from 0 up is reported as out of view.
     */
    private fun isPositionOutOfView(position: Int, layoutManager: LinearLayoutManager): Boolean {
        val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        return position < firstCompletelyVisible || position > lastCompletelyVisible
    }

    /**
     * Null labelData leaves the tabs unchanged. The layout listener removes itself on its first
     * call, so it runs once, on the next global layout.
     */
    fun bindLabelData(mixedGroupEntity: MixedProductGroupEntity) {
        mixedGroupEntity.labelData?.let { labelData ->
            tabAdapter.setLabelData(labelData)
            // Ensure the selected tab is visible after labels are laid out
            recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        CompatUtils.removeLayoutListener(recyclerView, this)
                        ensureLastItemVisible()
                    }
                }
            )
            tabAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The position is forwarded whether or not a scroll was needed.
     */
    override fun onSelectionChanged(position: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
            if (isPositionOutOfView(position, this)) {
                recyclerView.scrollToPosition(position)
            }
        }
        tabSelectionListener.onSelectionChanged(position)
    }

    /**
     * Scrolls to the selected tab when it lies beyond the last visible item
     */
    private fun ensureLastItemVisible() {
        // Uses findLastVisibleItemPosition, so a selected tab that is partly visible does not
        // trigger a scroll.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        if (lastVisiblePosition < tabAdapter.selectedPosition) {
            recyclerView.scrollToPosition(tabAdapter.selectedPosition)
        }
    }
}
