/*
 * Paints solid-colour dividers of a fixed pixel thickness in a list laid out by
 * LinearLayoutManager. In vertical mode the first adapter item also gets a divider above it and
 * the last adapter item gets none below; in horizontal mode every item gets one on its right.
 * getItemOffsets reserves that space and onDraw fills it by the same rules. Both do nothing for
 * other layout managers and skip views without an adapter position.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GreyDividerHasTopNoBottomDecoration(
    resources: Resources,
    colorRes: Int,
    dividerHeightRes: Int,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {
    private val divider: Drawable
    private val dividerHeight: Int

    init {
        divider = ColorDrawable(resources.getColor(colorRes))
        dividerHeight = resources.getDimensionPixelSize(dividerHeightRes)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Returns without setting outRect when the manager is not a LinearLayoutManager, so such
        // lists get no divider space.
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        if (position == RecyclerView.NO_POSITION) {
            outRect[0, 0, 0] = 0
        } else if (orientation == RecyclerView.HORIZONTAL) {
            outRect[0, 0, dividerHeight] = 0
        } else {
            // VERTICAL
            if (position == 0) {
                // The first item reserves the thickness above and below; a list of one item takes
                // this branch, so that item keeps both.
                outRect[0, dividerHeight, 0] = dividerHeight
                return
            } else if (position == manager.itemCount - 1) {
                outRect[0, 0, 0] = 0
                return
            }
            outRect[0, 0, 0] = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i) ?: continue
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) continue
            val params = view.layoutParams as? RecyclerView.LayoutParams ?: continue
            if (orientation == RecyclerView.HORIZONTAL) {
                val top = parent.paddingTop
                val bottom = parent.height - parent.paddingBottom
                val left = view.right + params.rightMargin
                val right = left + dividerHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            } else {
                // VERTICAL
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                if (position == 0) {
                    // Fills the band just above the first item, outside its top margin: a top of
                    // 20, a margin of 0 and a thickness of 2 give 18 to 20.
                    val top = view.top - params.topMargin - dividerHeight
                    val bottom = view.top - params.topMargin
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(c)
                }
                if (position != manager.itemCount - 1) {
                    val top = view.bottom + params.bottomMargin
                    val bottom = top + dividerHeight
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(c)
                }
            }
        }
    }
}
