/*
 * Draws a vertical line between the two columns of a two-column GridLayoutManager list.
 * getItemOffsets splits the line's pixel width between the left and right cells, so that together
 * they leave exactly that gap. onDraw then paints a rectangle of that width into the gap beside
 * each left-column cell. Both methods skip full-span rows and do nothing unless the span count is
 * 2, and other layout managers are ignored.
 */
package com.telvilia.mobile.domain.search.presentation.view.itemdecorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 2열 상품 목록 구분선 [ItemDecoration].
 * @param dividerWidth dp 값
 * @param dividerColor 구분선 색
 */
class GridDividerItemDecoration(
    context: Context,
    dividerWidth: Float = 1f,
    private val dividerColor: Int = Color.parseColor("#DFE3E8")
) : RecyclerView.ItemDecoration() {

    /**
     * Converts dp to pixels and truncates the result. For example, 1dp at density 2.75 gives 2.75,
     * which is stored as 2, while at density 3 it gives 3.
     */
    private val dividerPixelWidth: Int = (dividerWidth * context.resources.displayMetrics.density).toInt()
    private val halfDividerWidth = dividerPixelWidth / 2

    private val dividerPaint = Paint().apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // A non-grid layout returns without touching outRect, while a grid with another span count
        // clears it below.
        val gridLayoutManager = layoutManager as? GridLayoutManager ?: return
        val spanCount = gridLayoutManager.spanCount

        // 2열이 아니면 bypass
        if (spanCount != 2) {
            outRect.setEmpty()
            return
        }
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        // view 의 2열중 어디에 위치하는가를 0.5 여백 내에서 결정
        val spanIndex = gridLayoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
        // A row that fills both spans sits alone, so it gets no gap here and no line in onDraw.
        val isFullSpan = gridLayoutManager.spanSizeLookup.getSpanSize(position) == spanCount

        if (isFullSpan) {
            outRect.setEmpty()
            return
        }

        when (spanIndex) {
            0 -> { // left
                // The left cell takes the half plus any odd pixel, so the two sides add up to the
                // full width. For 3px the half is 1, so the left cell gets 2 and the right cell
                // gets 1. For 2px each side gets 1.
                outRect.right = halfDividerWidth + (dividerPixelWidth % 2) // 홀수일때 1를 더 넣는다.

            }
            1 -> { // right
                outRect.left = halfDividerWidth // 좌측 간격 0.5 추가
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        val gridLayoutManager = layoutManager as? GridLayoutManager ?: return
        val spanCount = gridLayoutManager.spanCount
        // 2열 일때만 구분선을 그린다.
        if (spanCount != 2) return

        // Only children currently attached to the RecyclerView are visited, so lines are drawn
        // just for laid-out rows.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue

            val spanIndex = gridLayoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
            val isFullSpan = gridLayoutManager.spanSizeLookup.getSpanSize(position) == spanCount
            if (isFullSpan) continue

            // 왼족 center에만 구분선을 그린다.
            if (spanIndex == 0) {
                // The line starts at the left cell's right edge plus its margin, which is where
                // that cell's offset begins, and spans dividerPixelWidth, the full gap the two
                // offsets leave. Its height covers the cell plus its top and bottom margins.
                val params = child.layoutParams as RecyclerView.LayoutParams
                val centerLeft = child.right + params.rightMargin
                val centerRight = centerLeft + dividerPixelWidth
                val top = child.top - params.topMargin
                val bottom = child.bottom + params.bottomMargin

                c.drawRect(
                    centerLeft.toFloat(),
                    top.toFloat(),
                    centerRight.toFloat(),
                    bottom.toFloat(),
                    dividerPaint
                )
            }
        }
    }
}
