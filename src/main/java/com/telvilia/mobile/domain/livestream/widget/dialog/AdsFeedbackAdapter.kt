/*
 * A checkbox list for ad feedback choices. Each row is an RdsCheckBoxV2 built in code and bound
 * from a FeedbackItem's text and checked flag. Selection lives in the items, so clearSelection
 * resets those flags and getSelectedLabels reads them back as comma-separated type numbers.
 */
package com.telvilia.mobile.domain.livestream.widget.dialog

import android.view.Gravity
import android.view.ViewGroup

import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2

/**
 * The layout id is 0 because onCreateItemViewHolder builds each row in code.
 */
class AdsFeedbackAdapter : RecyclerAdapter<FeedbackItem, RecyclerViewHolder>(0, mutableListOf()) {

    private fun FeedbackItem.toLabel(): CharSequence = type.toString()

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val context = parent.context
        val checkBox = RdsCheckBoxV2(context).apply {
            style = RdsCheckBoxV2.Style.SMALL
            compoundDrawablePadding = 8.dpToPixels(context)
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                44.dpToPixels(context)
            )
            isChecked = false
            gravity = Gravity.CENTER_VERTICAL
        }
        return RecyclerViewHolder(checkBox)
    }

    fun clearSelection() {
        // Uses map instead of any so that every checked item is reset, rather than stopping at the
        // first one.
        val updated = getItems().map { item ->
            val shouldClear = item.checked
            if (shouldClear) {
                item.checked = false
            }
            shouldClear
        }
        if (updated.any { it }) {
            // Rebinding is skipped when no item was checked.
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: RecyclerViewHolder, item: FeedbackItem) {
        (helper.itemView as? RdsCheckBoxV2)?.run {
            // Even positions get an 18dp left inset, for example rows 0 and 2; odd rows get none.
            val paddingLeft = if (helper.bindingAdapterPosition % 2 == 0) 18.dpToPixels(context) else 0
            text = item.text
            isChecked = item.checked
            setPadding(paddingLeft, 0, 0, 0)
        }
    }

    fun getSelectedLabels(): String {
        // For example, items with types 1 and 3 checked give "1,3".
        return getItems()
            .filter { it.checked }
            .joinToString(separator = ",") { it.toLabel() }
    }
}
