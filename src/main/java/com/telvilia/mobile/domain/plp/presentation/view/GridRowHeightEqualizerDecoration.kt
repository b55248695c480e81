/*
 * Equalizes the height of items that share a grid row, working from the draw pass. For each
 * visible child that ends a row, it gathers that row's adapter positions and finds each cell's
 * HeightEqualizable view. It takes the largest of their measured and cached heights and writes it
 * as a fixed layout height. Heights are cached in each entity's state under CACHED_VIEW_HEIGHT, so
 * a row keeps its tallest height after views are rebound. Changing layout params triggers another
 * layout. The later draw then finds all heights equal and stops.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.commonui.rds.productunit.HeightEqualizable
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import kotlin.math.max

/**
 * Grid (nRow) 모드에서 한 줄(row)에 함께 배치된 아이템들의 실제 뷰 높이를 동일화한다.
 */
class GridRowHeightEqualizerDecoration : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        // Skips the pass while the list is detached or computing a layout, so layout params change
        // only between layout passes.
        if (!parent.isAttachedToWindow || parent.isComputingLayout) return

        val spanCount = layoutManager.spanCount
        val spanSizeLookup = layoutManager.spanSizeLookup
        val adapter = parent.adapter as? CommonListAdapter
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i) ?: continue
            val adapterPosition = parent.getChildAdapterPosition(child)
            if (adapterPosition == RecyclerView.NO_POSITION) continue

            val spanSize = spanSizeLookup.getSpanSize(adapterPosition)
            // Example: with spanCount 2, an item at spanIndex 1 with spanSize 1 gives 1 + 1 = 2
            // and ends its row. A full-width item, spanIndex 0 and spanSize 2, also ends a row,
            // forming a one-item row.
            val spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, spanCount)

            // 한 row의 마지막 컬럼에 도달한 시점에만 동일화 처리
            if (spanIndex + spanSize != spanCount) continue

            val rowPositions = collectRowPositions(spanSizeLookup, spanCount, adapterPosition)
            if (rowPositions.isEmpty()) continue

            // An entry is null when the cell is off screen or contains no HeightEqualizable. Such
            // cells are not resized, but their cached height still counts toward the maximum.
            val views = rowPositions.map { position ->
                findHeightEqualizable(layoutManager.findViewByPosition(position))
            }

            val cachedStates = rowPositions.map { position ->
                (adapter?.getEntity(position) as? EntityState)
            }

            val cachedHeights = cachedStates.map { state ->
                getCachedHeight(state)
            }

            // Example: measured 300 and 280 with cached 320 and none gives a maximum of 320.
            val maxHeight = views.mapIndexed { index, view ->
                val measured = view?.measuredHeight ?: 0
                val cached = cachedHeights.getOrNull(index) ?: 0
                max(cached, measured)
            }.maxOrNull() ?: 0

            // Zero means nothing was measured or cached, so every found cell goes back to
            // WRAP_CONTENT.
            if (maxHeight <= 0) {
                views.forEach { resetRowHeight(it) }
                continue
            }

            // Only found views are compared. Once all of them already hold maxHeight, the row is
            // skipped, which ends the draw-then-layout cycle.
            val needsLayoutPass = views.any { view ->
                view != null && view.layoutParams?.height != maxHeight
            }

            if (!needsLayoutPass) continue

            rowPositions.forEachIndexed { index, _ ->
                cacheRowHeight(cachedStates.getOrNull(index), cachedHeights.getOrNull(index), maxHeight)
            }

            views.forEach { view ->
                applyRowHeight(view, maxHeight)
            }
        }
    }

    /**
     * Walks backward from the row's last position while the span group index stays the same, and
     * stops at position 0. Positions come back last to first: with spanCount 3, single-span items
     * and last position 8, the result is [8, 7, 6].
     */
    private fun collectRowPositions(
        spanSizeLookup: GridLayoutManager.SpanSizeLookup,
        spanCount: Int,
        adapterPosition: Int
    ): List<Int> {
        val rowIndex = spanSizeLookup.getSpanGroupIndex(adapterPosition, spanCount)
        val positions = mutableListOf<Int>()
        var current = adapterPosition

        while (current >= 0) {
            if (spanSizeLookup.getSpanGroupIndex(current, spanCount) != rowIndex) {
                break
            }
            positions.add(current)
            current--
        }
        return positions
    }

    /**
     * Depth-first search in child order. It returns the view itself or its first HeightEqualizable
     * descendant, so the height goes on that inner view rather than the cell root.
     */
    private fun findHeightEqualizable(view: View?): View? {
        if (view == null) return null
        if (view is HeightEqualizable) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val result = findHeightEqualizable(view.getChildAt(i))
                if (result != null) return result
            }
        }
        return null
    }

    private fun getCachedHeight(state: EntityState?): Int? {
        // A stored value that is not an Int makes this cast throw ClassCastException.
        return state?.getState(StateKey.CACHED_VIEW_HEIGHT) as Int?
    }

    private fun cacheRowHeight(state: EntityState?, cachedHeight: Int?, height: Int) {
        // Writes the height when the entity has no cached value or a smaller one, so a cached
        // height only grows. A null state makes the ?. call do nothing.
        if (state == null || cachedHeight == null || cachedHeight < height) {
            state?.addState(StateKey.CACHED_VIEW_HEIGHT, height)
        }
    }

    private fun applyRowHeight(view: View?, height: Int) {
        if (view == null) return

        // The view is made visible before its height is fixed.
        view.visibility = View.VISIBLE

        val targetLayoutParams = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Layout params are reassigned only when the height differs, because the assignment
        // requests a new layout.
        if (targetLayoutParams.height != height) {
            targetLayoutParams.height = height
            view.layoutParams = targetLayoutParams
        }
    }

    private fun resetRowHeight(view: View?) {
        if (view == null) return

        // Missing params are created with MATCH_PARENT width and WRAP_CONTENT height, the same
        // default as in applyRowHeight.
        val targetLayoutParams = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (targetLayoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            targetLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = targetLayoutParams
        }
        view.visibility = View.VISIBLE
    }
}
