/*
 * The spacing is converted from dp to px and split across the columns by span index, so the
 * columns get equal gaps between them and every item gets a bottom gap. Nothing is applied when
 * context is null, the position is unknown, or the layout manager is not a GridLayoutManager.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter.itemdecoration

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class GalleryGridItemDecoration(
        private val context: Context?,
        private val spanCount: Int,
        private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        context?.run {
            val value = dpToPxRounded(spacing)
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return

            (parent.layoutManager as? GridLayoutManager)?.run {
                // The span index uses the constructor's spanCount, not the layout manager's.
                spanSizeLookup?.getSpanIndex(position, this@GalleryGridItemDecoration.spanCount)?.let { spanIndex ->
                    outRect.apply {
                        // Example with value 12 and spanCount 3: index 0 gets left 0, right 8;
                        // index 1 gets 4, 4; index 2 gets 8, 0. Each gap between columns is 8+4=12
                        // and the outer edges are 0.
                        left = (spanIndex * value) / this@GalleryGridItemDecoration.spanCount
                        right = value - (spanIndex + 1) * value / this@GalleryGridItemDecoration.spanCount
                        bottom = value
                    }
                }
            }
        }
    }

}
