/*
 * Spaces the carousel items: 16dp before the first item and after the last, 12dp between
 * neighbours, and 20dp above and below each item.
 */
package com.telvilia.mobile.application.viewtype.item

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.telvilia.mobile.foundation.util.view.WidgetUtil

internal class ItemDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val i = parent.getChildAdapterPosition(view)

        if (i == 0) outRect.left = WidgetUtil.dpToPx(view.context, 16)

        // With a single item, position 0 matches both edge tests and gets 16dp on each side.
        if (i == itemCount - 1) outRect.right = WidgetUtil.dpToPx(view.context, 16)
        else outRect.right = WidgetUtil.dpToPx(view.context, 12)

        outRect.top = WidgetUtil.dpToPx(view.context, 20)
        outRect.bottom = WidgetUtil.dpToPx(view.context, 20)
    }
}
