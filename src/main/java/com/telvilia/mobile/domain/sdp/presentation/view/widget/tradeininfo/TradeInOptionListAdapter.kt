/*
 * A RecyclerView adapter that creates one TradeInOptionItemView per holder. It binds every option
 * with a single shared selectable flag, which submitList replaces together with the item list.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tradeininfo

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.sdp.dto.TradeInOptionItemVO

class TradeInOptionListAdapter: RecyclerView.Adapter<TradeInOptionListAdapter.VH>() {

    class VH(private val optionView: TradeInOptionItemView): RecyclerView.ViewHolder(optionView) {
        fun bind(vo: TradeInOptionItemVO?, selectable: Boolean) {
            optionView.bindData(vo, selectable)
        }
    }

    private val items = mutableListOf<TradeInOptionItemVO>()
    /**
     * One flag for all rows; it decides each card's background variant.
     */
    private var selectable: Boolean = false

    fun submitList(list: List<TradeInOptionItemVO>, selectable: Boolean) {
        this.selectable = selectable
        items.clear()
        // The list is copied, so later changes to the caller's list don't reach the adapter.
        items.addAll(list)
        // There is no diffing, so every visible row is rebound, including with the new selectable
        // flag.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val optionView = TradeInOptionItemView(parent.context)
        return VH(optionView)
    }

    override fun onBindViewHolder(holder: VH, position: Int) =
        holder.bind(items[position], selectable)
}
