/*
 * Supplies InSeasonItemView rows to the list. Each new holder wraps a fresh InSeasonItemView, and
 * binding passes the item at that position. getOrNull passes null for an out-of-range position,
 * which makes the holder show the empty item.
 */
package com.telvilia.mobile.domain.plp.widget.inseasoncarousel

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class InSeasonCarouselViewDataAdapter : RecyclerView.Adapter<InSeasonItemViewHolder>() {
    private var items: List<InSeasonItemViewData> = mutableListOf()

    override fun onBindViewHolder(holder: InSeasonItemViewHolder, position: Int) {
        holder.bind(items.getOrNull(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InSeasonItemViewHolder {
        return InSeasonItemViewHolder(InSeasonItemView(parent.context))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<InSeasonItemViewData>) {
        // Keeps the given list reference itself and redraws every row, since there is no diffing.
        this.items = value
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
