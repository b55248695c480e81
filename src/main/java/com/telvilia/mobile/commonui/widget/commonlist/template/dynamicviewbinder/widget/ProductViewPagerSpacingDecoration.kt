/*
 * Gives every item in the RecyclerView the same four fixed offsets, whatever its position or the
 * adapter's contents.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProductViewPagerSpacingDecoration(
    private val layoutInformation: ProductViewPagerLayoutInformation
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Start and end are written directly to left and right, so they are not swapped in
        // right-to-left layouts.
        outRect.left = layoutInformation.itemStartOffset
        outRect.right = layoutInformation.itemEndOffset
        outRect.top = layoutInformation.itemTopOffset
        outRect.bottom = layoutInformation.itemBottomOffset
    }

    /**
     * Offsets are in pixels, as the outRect is, and each one defaults to 0.
     */
    data class ProductViewPagerLayoutInformation(
        val itemStartOffset: Int = 0,
        val itemEndOffset: Int = 0,
        val itemTopOffset: Int = 0,
        val itemBottomOffset: Int = 0
    )
}
