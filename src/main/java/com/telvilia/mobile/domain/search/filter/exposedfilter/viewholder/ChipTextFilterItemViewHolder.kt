/*
 * Draws one filter option as a chip whose look follows selection: a blue fill with bold text when
 * selected, and neutral colors with normal weight otherwise. Unlike the sibling holders its
 * constructor is public, though create still inflates the layout unattached for the RecyclerView.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.SearchViewVisualNavChipTextFilterItemBinding
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.FilterItem
import com.telvilia.mobile.rds.parts.Chip

class ChipTextFilterItemViewHolder(
    private val binding: SearchViewVisualNavChipTextFilterItemBinding
) : FilterItemViewHolder(binding.root) {

    /**
     * Holds the selection of the last bound item so code holding this holder can read it; it stays
     * false until bind first runs.
     */
    var selected = false

    override fun bind(item: FilterItem) {
        selected = item.isSelected
        binding.item.text = item.text?.value
        if (item.isSelected) {
            binding.item.setStyle(Chip.Style.FILL_BLUE_MEDIUM)
            binding.item.setTypeface(null, Typeface.BOLD)
        } else {
            binding.item.setSolidAndBorderColors()
            binding.item.setTypeface(null, Typeface.NORMAL)
            binding.item.setTextColor(ContextCompat.getColor(binding.item.context, R.color.rds_bluegray_800))
        }
    }

    companion object {
        fun create(parent: ViewGroup): FilterItemViewHolder {
            return ChipTextFilterItemViewHolder(
                SearchViewVisualNavChipTextFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
