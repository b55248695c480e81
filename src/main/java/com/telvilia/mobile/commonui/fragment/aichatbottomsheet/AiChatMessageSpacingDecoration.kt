/*
 * Sets vertical gaps between chat list rows: the first row gets topSpacing above it, and each
 * visible row gets a bottom gap chosen from its own type, the previous row's type and whether it
 * is last.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.foundation.util.view.toPixels

class AiChatMessageSpacingDecoration(
    context: Context,
    private val topSpacing: Int,
    private val lastItemBottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    private val defaultItemSpacing: Int = 20.toPixels(context)
    private val widgetItemSpacing: Int = 16.toPixels(context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rows without an adapter position, and lists not backed by CommonListAdapter, keep the
        // offsets passed in.
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val adapter = parent.adapter as? CommonListAdapter ?: return

        val item = adapter.itemList.getOrNull(position)
        // getOrNull gives null for position 0, so the first row never takes the widget gap.
        val prev = adapter.itemList.getOrNull(position - 1)

        if (position == 0) {
            outRect.top = topSpacing
        }

        // Hidden rows get no bottom gap, though row 0 still keeps its top spacing.
        if (view.visibility != View.VISIBLE) {
            outRect.bottom = 0
            return
        }

        val isLast = position == adapter.itemList.lastIndex
        outRect.bottom =
            if (isLast) {
                when (item) {
                    is AiChatInteractionEntity -> 0
                    else -> lastItemBottomSpacing
                }
            } else {
                when {
                    // For rows [widget, widget, text], row 0 gets defaultItemSpacing, row 1 gets
                    // widgetItemSpacing and row 2, being last, gets lastItemBottomSpacing.
                    item is UWidgetEntity && prev is UWidgetEntity -> widgetItemSpacing
                    else -> defaultItemSpacing
                }
            }
    }
}
