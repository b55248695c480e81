/*
 * Feeds a list of InSeasonItemViewData into a RecyclerView, creating one InSeasonItemView per
 * holder and rebinding all rows whenever the list is replaced.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.inseasoncarousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class InSeasonCarouselViewDataAdapter : RecyclerView.Adapter<InSeasonItemViewHolder>() {
    private var items: List<InSeasonItemViewData> = mutableListOf()
    override fun onBindViewHolder(holder: InSeasonItemViewHolder, position: Int) {
        // getOrNull gives null for a position outside the list, and the holder then resets the
        // card.
        holder.bind(data = items.getOrNull(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InSeasonItemViewHolder {
        val seasonItemView = InSeasonItemView(context = parent.context)
        return InSeasonItemViewHolder(view = seasonItemView)
    }

    fun setItems(value: List<InSeasonItemViewData>) {
        // Keeps a reference to the caller's list, not a copy.
        items = value
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
