/*
 * Adds grid spacing to half-width items in a two-column list. While offsets are computed, each
 * position that opens a run of half-width items is stored in a sorted set: position 0, or any
 * position right after a full-width row. An item's column is its distance from the nearest earlier
 * start, taken modulo the span count. Full-width items and views that are not StreamGirdItem get
 * no offsets.
 */
package com.telvilia.mobile.domain.livestream.widget.commonlist

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.foundation.util.view.dpToPixels

import java.util.TreeSet

/**
 * 그룹 바뀜을 정확히 찾기 위해 [TreeSet]을 이용한다.
 * 이전이랑 가장 가까운 것을 그룹 시작 Position으로 지정한다.
 */
class GridListItemDecoration : RecyclerView.ItemDecoration() {

    private val sectionStarts = TreeSet<Int>()

    /**
     * Scans every stored start and keeps the last one not above position, which is the largest
     * such start. With none found, the position counts as its own start.
     */
    private fun findSectionStart(position: Int): Int {
        var lastLowerbound: Int? = null
        sectionStarts.forEach { curr ->
            if (curr <= position) lastLowerbound = curr
        }
        return lastLowerbound ?: position
    }

    private fun getSpanSizeAt(view: RecyclerView, position: Int): Int {
        // Falls back to 2, the full width of the default grid, when no GridLayoutManager is set.
        return view.layoutManager?.let { it as? GridLayoutManager }?.spanSizeLookup?.getSpanSize(position) ?: 2
    }

    private fun resolveSpanCount(view: RecyclerView): Int {
        return view.layoutManager?.let { it as? GridLayoutManager }?.spanCount ?: 2
    }

    /**
     * Example with span count 2 and starts {1}: position 1 gives (1-1)%2=0, so it is a left edge;
     * position 2 gives 1, so it is not.
     */
    private fun isLeftEdge(position: Int, spanCount: Int, spanSize: Int): Boolean {
        return (spanCount != spanSize) && (position - findSectionStart(position)) % spanCount == 0
    }

    private fun isRightEdge(position: Int, spanCount: Int, spanSize: Int): Boolean {
        // Reuses the left-edge test for the next position. For example, position 2 checks position
        // 3: (3-1)%2=0, so 2 is a right edge. The current item's span size is passed along, not
        // the next item's.
        return isLeftEdge(position + 1, spanCount, spanSize)
    }

    private fun recordSectionStart(view: RecyclerView, spanCount: Int, spanSize: Int, position: Int) {
        if (spanCount == spanSize) return
        if (position == 0) {
            sectionStarts.add(position)
        } else {
            val prevSpanSize = getSpanSizeAt(view, position - 1)
            // Only a step down from a full-width row opens a new section. Consecutive half-width
            // items extend the current one.
            if (prevSpanSize == spanCount) {
                sectionStarts.add(position)
            }
        }
    }

    /**
     * Stored starts persist across layout passes; clearing them lets the next offset pass rebuild
     * them.
     */
    fun clearSections() {
        sectionStarts.clear()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (view !is StreamGirdItem) return
        val position = parent.getChildAdapterPosition(view)
        val spanCount = resolveSpanCount(parent)
        val spanSize = getSpanSizeAt(parent, position)
        // Recording must come before the edge checks, because findSectionStart reads the set
        // filled here.
        recordSectionStart(parent, spanCount, spanSize, position)
        when {
            isLeftEdge(position, spanCount, spanSize) -> {
                outRect.left = view.gridOuterSpacing.dpToPixels(view.context)
                outRect.right = (view.gridInnerSpacing / 2).dpToPixels(view.context)
                outRect.bottom = view.gridOuterSpacing.dpToPixels(view.context)
            }

            isRightEdge(position, spanCount, spanSize) -> {
                outRect.left = (view.gridInnerSpacing / 2).dpToPixels(view.context)
                outRect.right = view.gridOuterSpacing.dpToPixels(view.context)
                outRect.bottom = view.gridOuterSpacing.dpToPixels(view.context)
            }
        }
    }
}
