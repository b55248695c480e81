/*
 * Sets up a horizontal RecyclerView of tab labels backed by TabListAdapter, and sits between that
 * adapter and an outer TabSelectionListener. A tap reaches the adapter, which updates its
 * selection and calls onTabSelected here. This class then scrolls the tapped tab into full view
 * when needed and forwards the position outward. bindLabelData loads a group's labels and, after
 * the next layout pass, scrolls forward to the adapter's selected position.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist.tab

import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.home.main.widget.horizontallist.TabSelectionListener
import com.telvilia.mobile.foundation.util.view.CompatUtils

class ProductSectionTab(private val recyclerView: RecyclerView, private val selectionListener: TabSelectionListener)
    : TabSelectionListener {

    private val adapter: TabListAdapter

    init {
        adapter = TabListAdapter(recyclerView.context, this)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())
        recyclerView.setHasFixedSize(true)
    }

    val selectedLabel: LabelVO? get() = adapter.lastSelectedLabel

    override fun onTabSelected(position: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            if (isPositionHidden(position, layoutManager)) {
                recyclerView.scrollToPosition(position)
            }
        }

        selectionListener.onTabSelected(position)
    }

    fun bindLabelData(mixedProductGroupEntity: MixedProductGroupEntity) {
        val labelDataVO = mixedProductGroupEntity.labelData
        if (labelDataVO != null) {
            adapter.setLabelData(labelDataVO)
            // The listener is registered before notifyDataSetChanged so it sees the layout that
            // change triggers. It passes itself to removeOnGlobalLayoutListener before scrolling,
            // because a listener left attached would run scrollToSelected on every later layout
            // pass.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    CompatUtils.removeOnGlobalLayoutListener(recyclerView, this)
                    scrollToSelected()
                }
            })
            adapter.notifyDataSetChanged()
        }
    }

    private fun isPositionHidden(position: Int, layoutManager: LinearLayoutManager): Boolean {
        // Partly visible tabs count as hidden. With fully visible items 2 to 5, position 6 is
        // hidden and gets scrolled to, while position 3 is left alone.
        return position < layoutManager.findFirstCompletelyVisibleItemPosition() || position > layoutManager.findLastCompletelyVisibleItemPosition()
    }

    private fun scrollToSelected() {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            if (layoutManager.findLastVisibleItemPosition() < adapter.selectedPosition) {
                recyclerView.scrollToPosition(adapter.selectedPosition)
            }
        }
    }
}
