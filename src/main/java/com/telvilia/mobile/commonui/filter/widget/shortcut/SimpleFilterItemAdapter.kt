/*
 * Base RecyclerView adapter for FilterItem lists. Subclasses create the view holders, while
 * binding, the item count and forwarding clicks to the optional listener happen here. setItems()
 * replaces the list and refreshes every row.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.FilterItemViewHolder

abstract class SimpleFilterItemAdapter(private val clickListener: FilterItemClickListener?) :
        RecyclerView.Adapter<FilterItemViewHolder>() {

    interface FilterItemClickListener {
        fun onItemClick(item: FilterItem)
    }

    /**
     * Null until setItems() runs, which getItemCount() reports as 0 rows.
     */
    private var items: List<FilterItem>? = null

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        // Positions outside the list bind nothing. Each bound row gets a new click listener for
        // its current item, so a recycled view reports the item it now shows.
        items?.getOrNull(position)?.let { item ->
            holder.bind(item)
            ClickHookDispatcher.setOnClickListener(holder.itemView) { clickListener?.onItemClick(item) }
        }
    }

    fun setItems(itemList: List<FilterItem>) {
        items = itemList
        notifyDataSetChanged()
    }

    override fun getItemCount() = items?.size ?: 0
}
