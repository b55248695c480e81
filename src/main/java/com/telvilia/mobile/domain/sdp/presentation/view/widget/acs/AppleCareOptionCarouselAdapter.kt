/*
 * Backs a RecyclerView with AppleCareOptionItemVO entries, creating one
 * AppleCareOptionCarouselItemView per holder in code and handing each entry to it on bind.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.acs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.dto.AppleCareOptionItemVO

class AppleCareOptionCarouselAdapter :
    RecyclerView.Adapter<AppleCareOptionCarouselAdapter.VH>() {
    private val items = mutableListOf<AppleCareOptionItemVO>()

    /**
     * A null list empties the carousel; the entries are copied into the adapter's own list and
     * every row is rebound.
     */
    fun setItems(newItems: List<AppleCareOptionItemVO>?) {
        items.clear()
        items.addAll(newItems ?: emptyList())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = AppleCareOptionCarouselItemView(parent.context)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * The holder only forwards binding to the item view it wraps.
     */
    class VH(private val view: AppleCareOptionCarouselItemView) :
        RecyclerView.ViewHolder(view) {

        fun bind(vo: AppleCareOptionItemVO?) {
            view.bind(vo)
        }
    }
}
