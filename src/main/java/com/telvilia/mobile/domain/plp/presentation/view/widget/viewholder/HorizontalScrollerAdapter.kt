/*
 * Feeds a horizontal RecyclerView with flexbox item views that are built in code, one per holder.
 * setItems replaces the whole list and one shared height together, and every bound view gets that
 * same height so the cards in the row line up.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.HorizontalScrollerFlexboxItem
import com.telvilia.mobile.domain.plp.presentation.view.widget.HorizontalScrollerFlexboxItemView

internal class HorizontalScrollerAdapter :
    RecyclerView.Adapter<HorizontalScrollerAdapter.ItemVH>() {

    private val items: MutableList<HorizontalScrollerFlexboxItem> = mutableListOf()
    private var itemHeight: Int = 0


    class ItemVH(private val view: HorizontalScrollerFlexboxItemView) : RecyclerView.ViewHolder(view){

        fun bind(item: HorizontalScrollerFlexboxItem, itemHeight: Int) = view.bind(item, itemHeight)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) =
        holder.bind(items[position], itemHeight)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH =
        ItemVH(HorizontalScrollerFlexboxItemView(parent.context))
    /**
     * A null list empties the row. notifyDataSetChanged redraws every holder, because the shared
     * height may have changed along with the items.
     */
    fun setItems(list: List<HorizontalScrollerFlexboxItem>?, itemHeight: Int) {
        items.clear()
        items += list ?: emptyList()
        this.itemHeight = itemHeight
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
