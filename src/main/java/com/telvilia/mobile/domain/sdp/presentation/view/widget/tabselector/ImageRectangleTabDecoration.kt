/*
 * Sets horizontal offsets for image rectangle tabs: 16 dp at the outer edges and 8 dp between
 * neighbours.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.view.dpToPixels

internal class ImageRectangleTabDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)
        val sideSpace = dpToPixels(16, context)
        // Integer division, so an odd pixel count drops its remainder.
        val halfSpace = sideSpace / 2
        val size = state.itemCount
        // Example with 3 items: index 0 gets left 16 dp and right 8 dp, index 1 gets 0 and 8, and
        // index 2 gets 0 and 16. A single item gets 16 on both sides.
        if (index == 0 && size == 1) {
            outRect.left = sideSpace
            outRect.right = sideSpace
        } else if (index == 0) {
            outRect.left = sideSpace
            outRect.right = halfSpace
        } else if (index == size - 1) {
            outRect.left = 0
            outRect.right = sideSpace
        } else {
            outRect.left = 0
            outRect.right = halfSpace
        }
    }

}
