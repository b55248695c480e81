/*
 * Holds the current chip list and creates a medium base-style Chip for each holder. setChips
 * replaces the whole list and redraws every item.
 */
package com.telvilia.mobile.domain.plp.widget.rdschiplinkcarousel

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.parts.Chip

class RdsChipCarouselViewDataAdapter : RecyclerView.Adapter<ChipViewHolder>() {

    private var chips: List<ChipViewData> = ArrayList()

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        // getOrNull turns a position outside the list into a null entry, which bind accepts.
        holder.bind(chips.getOrNull(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChipViewHolder(
        Chip.createChip(parent.context, Chip.Style.BASE_MEDIUM)
    )

    @SuppressLint("NotifyDataSetChanged")
    fun setChips(value: List<ChipViewData>) {
        chips = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return chips.size
    }
}
