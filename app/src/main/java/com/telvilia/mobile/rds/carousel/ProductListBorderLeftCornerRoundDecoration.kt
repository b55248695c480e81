/*
 * Paints a colored frame behind RecyclerView items in onDraw: a top strip across each item's width
 * in the borderWidth band that getItemOffsets reserves, and full-height vertical strips beside
 * each item. The first adapter position gets a rounded left strip, the last fills the parent's
 * right padding, and every other item gets plain strips sized by the ProductListLayoutInformation
 * offsets. Two drawables are reused for all strips, and their bounds are reset right before each
 * draw.
 */
package com.telvilia.mobile.rds.carousel

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Item 간의 테두리 라인을 생성
 * 아이템 Offset 에서는 테두리 지정
 *
 * - 리스트 맨처음 아이템일 경우 : 모서리 둥글게 처리
 */
class ProductListBorderLeftCornerRoundDecoration(private val color: Int,
                                                 private val borderWidth: Int,
                                                 private val cornerRadius: Float,
                                                 private val itemOffset: ProductListLayoutInformation) : RecyclerView.ItemDecoration() {
    /**
     * 모서리 둥글게 적용하기 위함
     */
    private val roundedDrawable: GradientDrawable
    private val borderDrawable: ColorDrawable

    init {
        roundedDrawable = GradientDrawable()
        borderDrawable = ColorDrawable().apply { setColor(color) }
    }

    /**
     * left 테두리(좌측 모서리 둥글게)
     */
    private fun drawRoundedLeftBorder(c: Canvas, child: View, parent: RecyclerView) {
        // This strip is borderWidth wide and ends at the child's left edge.
        val left = child.left - borderWidth
        val right = child.left
        val top = 0
        val bottom = parent.height
        roundedDrawable.setBounds(left, top, right, bottom)
        roundedDrawable.setColor(color)
        // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two left corners are rounded.
        roundedDrawable.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
        roundedDrawable.draw(c)
    }

    /**
     * left 테두리(첫번째 아이템이 아닌 것들)
     */
    private fun drawLeftBorder(c: Canvas, child: View, parent: RecyclerView) {
        // Fills the productItemStartOffset gap to the left of the child, not a borderWidth-wide
        // strip.
        val left = child.left - itemOffset.productItemStartOffset
        val right = child.left
        val top = 0
        val bottom = parent.height
        borderDrawable.setBounds(left, top, right, bottom)
        borderDrawable.draw(c)
    }

    /**
     * right 테두리
     */
    private fun drawRightBorder(c: Canvas, child: View, parent: RecyclerView) {
        val left = child.right
        // Reaches past the child's right edge by the end offset plus the vertical divider width.
        val right = child.right + itemOffset.productItemEndOffset + itemOffset.productItemVerticalDividerWidth
        val top = 0
        val bottom = parent.height
        borderDrawable.setBounds(left, top, right, bottom)
        borderDrawable.draw(c)
    }

    /**
     * right 패딩 영역 테두리
     */
    private fun drawRightPaddingBorder(c: Canvas, child: View, parent: RecyclerView) {
        val left = child.right
        // For the last item the strip covers the RecyclerView's right padding instead of the item
        // offsets.
        val right = child.right + parent.paddingRight
        val top = 0
        val bottom = parent.height
        borderDrawable.setBounds(left, top, right, bottom)
        borderDrawable.draw(c)
    }

    /**
     * top 테두리
     */
    private fun drawBottomBorder(c: Canvas, child: View) {
        val left = child.left
        val right = child.right
        // The strip covers y 0 to borderWidth at the top of the parent, the same band that
        // getItemOffsets reserves above each child.
        val top = 0
        val bottom = borderWidth
        borderDrawable.setBounds(left, top, right, bottom)
        borderDrawable.draw(c)
    }

    /**
     * Only the top inset is set, reserving borderWidth above every item for the top strip.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (outRect.also { it.top = borderWidth})
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        val adapter = parent.adapter
        val adapterCount = adapter?.itemCount ?: 0
        // Without an adapter or without items nothing is drawn.
        if (adapterCount <= 0) {
            return
        }

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val adapterPos = parent.getChildAdapterPosition(child)
            // Children being removed report NO_POSITION (-1), fall through every branch and get no
            // border; in a one-item list position 0 takes the first branch, so it gets no padding
            // strip.
            if (adapterPos == 0) {
                // 처음 아이템은 모서리
                drawRoundedLeftBorder(c, child, parent)
                drawRightBorder(c, child, parent)
                drawBottomBorder(c, child)
            } else if (adapterPos == adapterCount - 1) {
                drawLeftBorder(c, child, parent)
                drawRightPaddingBorder(c, child, parent)
                drawBottomBorder(c, child)
            } else if (adapterPos > 0) {
                drawLeftBorder(c, child, parent)
                drawRightBorder(c, child, parent)
                drawBottomBorder(c, child)
            }
        }
    }
}
