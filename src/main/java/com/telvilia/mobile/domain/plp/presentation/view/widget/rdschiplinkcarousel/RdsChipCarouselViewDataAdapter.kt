/*
 * Feeds ChipViewData items to ChipViewHolders, each built around a new BASE_MEDIUM Chip. Assigning
 * items replaces the list and calls notifyDataSetChanged, so every assignment rebinds all rows.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rdschiplinkcarousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.parts.Chip

class RdsChipCarouselViewDataAdapter : RecyclerView.Adapter<ChipViewHolder>() {

    var items: List<ChipViewData> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ChipViewHolder {
        return ChipViewHolder(chipView = Chip.create(parent.context, Chip.Style.BASE_MEDIUM))
    }

    override fun onBindViewHolder(
            holder: ChipViewHolder,
            position: Int
    ) = holder.bind(items.getOrNull(position))

    override fun getItemCount(): Int = items.size
}
