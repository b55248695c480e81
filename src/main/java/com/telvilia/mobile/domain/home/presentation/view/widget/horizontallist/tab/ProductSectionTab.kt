/*
 * Drives a horizontal RecyclerView of label tabs backed by a TabListAdapter that reports
 * selections back to this class. Taps flow from the adapter into onSelectionChanged, which scrolls
 * the tapped tab fully into view when needed and then forwards the position to the outer
 * TabSelectionListener. bindData hands new label data to the adapter and registers a one-shot
 * global layout listener. After the next layout pass, that listener scrolls forward if the
 * selected tab sits past the last visible item.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.tab

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.TabSelectionListener
import com.telvilia.mobile.foundation.util.view.CompatUtils

class ProductSectionTab(
    private val recyclerView: RecyclerView,
    private val selectionListener: TabSelectionListener
) : TabSelectionListener {

    /**
     * Passing this as the listener puts this class between the adapter and selectionListener, so
     * scrolling always happens before the outer listener is told.
     */
    private val adapter: TabListAdapter = TabListAdapter(recyclerView.context, this)

    val selectedLabel: LabelVO?
        get() = adapter.selectedLabel

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
    }

    /**
     * Uses completely visible positions, so a half-clipped tab counts as outside; if no item is
     * fully visible both bounds are NO_POSITION (-1), and any position 0 or above is treated as
     * outside.
     */
    private fun isOutsideVisibleRange(position: Int, layoutManager: LinearLayoutManager): Boolean {
        val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
        return position < firstVisiblePosition || position > lastVisiblePosition
    }

    /**
     * Only scrolls forward, when the selected position lies past the last partly visible item; it
     * reads selectedPosition, which only the adapter's onClick sets.
     */
    private fun ensureSelectedVisible() {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            if (lastVisiblePosition < adapter.selectedPosition) {
                recyclerView.scrollToPosition(adapter.selectedPosition)
            }
        }
    }

    /**
     * Without labelData the call returns at once and the tab strip keeps showing its previous
     * labels.
     */
    fun bindData(mixedProductGroupEntity: MixedProductGroupEntity) {
        val labelDataVO = mixedProductGroupEntity.labelData ?: return

        adapter.setLabelData(labelDataVO)
        // The listener removes itself on its first callback, so each bindData call scrolls at most
        // once, after the new items have been laid out.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                CompatUtils.removeLayoutListener(recyclerView, this)
                ensureSelectedVisible()
            }
        })
        adapter.notifyDataSetChanged()
    }

    override fun onSelectionChanged(position: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager && isOutsideVisibleRange(position, layoutManager)) {
            recyclerView.scrollToPosition(position)
        }
        selectionListener.onSelectionChanged(position)
    }
}
