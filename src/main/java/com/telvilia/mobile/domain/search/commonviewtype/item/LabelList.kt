/*
 * Wraps a RecyclerView as a horizontal, single-select strip of labels backed by LabelListAdapter.
 * The adapter reports clicks back to this class, which scrolls the tapped label fully into view
 * and then forwards the position to the outer LabelSelectionListener. Labels appear only after
 * bindLabelData runs. It hands the entity's label data to the adapter and, after the next layout
 * pass, scrolls to the adapter's selected position if that lies past the visible range.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.view.CompatUtils

class LabelList(val recyclerView: RecyclerView, private val selectionListener: LabelSelectionListener) : LabelSelectionListener {

    private val adapter = LabelListAdapter(recyclerView.context, this)
    val selectionBit: Int
        get() = adapter.selectionBit

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // The decoration and touch listener are added only while none exist, so binding the same
        // RecyclerView again does not stack extra edge margins.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View,
                                            parent: RecyclerView, state: RecyclerView.State) {
                    val margin = recyclerView.context.resources.getDimensionPixelSize(R.dimen.product_label_v2_label_horizontal_margin)
                    val lastPosition = state.itemCount - 1
                    val position = parent.getChildAdapterPosition(view)
                    // With 5 items, lastPosition is 4: position 0 gets the left margin and
                    // position 4 the right one; a lone item gets only the left margin.
                    if (position == 0) {
                        outRect.left = margin
                    } else if (position == lastPosition) {
                        outRect.right = margin
                    }
                }
            })
            recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())
        }
        recyclerView.adapter = adapter
    }

    override fun onLabelSelected(position: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            // Scrolls only when the label is not completely visible; if no item is completely
            // visible, both finders return -1, so any position counts as outside.
            if (position < it.findFirstCompletelyVisibleItemPosition() || position > it.findLastCompletelyVisibleItemPosition()) {
                recyclerView.scrollToPosition(position)
            }
        }

        selectionListener.onLabelSelected(position)
    }

    fun bindLabelData(mixedProductGroupEntity: MixedProductGroupEntity) {
        val labelData = mixedProductGroupEntity.labelData ?: return

        adapter.setLabel(labelData)
        // The listener removes itself on its first call, so the scroll check runs once, after the
        // adapter's new items are laid out.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                CompatUtils.removeOnGlobalLayoutListener(recyclerView, this)
                scrollToLastSelected()
            }
        })
        adapter.notifyDataSetChanged()
    }

    private fun scrollToLastSelected() {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            if (it.findLastVisibleItemPosition() < adapter.selectedPosition) {
                recyclerView.scrollToPosition(adapter.selectedPosition)
            }
        }
    }

}
