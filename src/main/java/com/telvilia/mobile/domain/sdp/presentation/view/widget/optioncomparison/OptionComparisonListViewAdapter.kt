/*
 * Adapter for the option strip. It holds the option list and picks a card view for each item from
 * its style string: a plain card for "UNIT" and a see-all card for "SEE_ALL". Binding goes through
 * bindOptionItem and bindExtraData, and happens only for views that implement
 * OptionComparisonListItem.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optioncomparison

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optioncomparison.itemview.OptionComparisonListItem
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optioncomparison.itemview.OptionComparisonListItemView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optioncomparison.itemview.OptionComparisonSeeAllItemView

class OptionComparisonListViewAdapter : RecyclerView.Adapter<OptionComparisonListViewAdapter.VH>() {
    /**
     * Kept by reference, not copied; entries may be null.
     */
    private var items: List<OptionItemInfo?>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val context = parent.context
        val itemView: View = when (viewType) {
            SEE_MORE -> {
                OptionComparisonSeeAllItemView(context)
            }

            else -> {
                OptionComparisonListItemView(context)
            }
        }

        return VH(itemView)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int
    ) {
        // Null items, and positions past the end of the list, bind nothing.
        items?.getOrNull(position)?.let { item ->
            holder.bindItem(item, position, itemCount)
        }
    }

    fun setItems(items: List<OptionItemInfo?>?) {
        this.items = items
        // Rebinds every row on each call.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or a missing style counts as UNIT. An unknown style maps to 0, which
        // onCreateViewHolder also turns into a plain card.
        val style = items?.get(position)?.style ?: TEXT_UNIT
        return when(style) {
            TEXT_UNIT -> UNIT
            TEXT_SEE_MORE -> SEE_MORE
            else -> 0
        }
    }

    class VH(private val contentView: View) : RecyclerView.ViewHolder(contentView) {
        fun bindItem(
            item: OptionItemInfo?,
            position: Int,
            itemCount: Int
        ) {
            if (item == null) return

            val context = contentView.context

            // Views that don't implement OptionComparisonListItem are left unbound.
            if (contentView is OptionComparisonListItem) {
                contentView.bindOptionItem(context, item)
                contentView.bindExtraData(item, position, itemCount)
            }
        }
    }

    companion object {
        const val UNIT = 1
        const val SEE_MORE = 2
        const val TEXT_UNIT = "UNIT"
        const val TEXT_SEE_MORE = "SEE_ALL"
    }
}
