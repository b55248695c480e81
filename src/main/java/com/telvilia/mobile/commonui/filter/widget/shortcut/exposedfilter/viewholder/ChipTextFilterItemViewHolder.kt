/*
 * Binds a FilterItem's text to a chip, using a filled style with bold text when the item is
 * selected, and reset colors, normal weight and a fixed gray text color when it is not.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.SearchViewVisualNavChipTextFilterItemBinding
import com.telvilia.mobile.rds.parts.Chip

class ChipTextFilterItemViewHolder(private val binding: SearchViewVisualNavChipTextFilterItemBinding) : FilterItemViewHolder(binding.root) {

    /**
     * Mirrors the isSelected value of the last bound item and is public, so outside code can read
     * it without the item.
     */
    var selected = false

    override fun bind(item: FilterItem) {
        selected = item.isSelected
        binding.chip.text = item.text?.value
        if (item.isSelected) {
            binding.chip.setStyle(Chip.Style.FILL_BLUE_MEDIUM)
            binding.chip.setTypeface(null, Typeface.BOLD)
        } else {
            // Each part that the selected branch changes is set again here, because the same view
            // may have been bound to a selected item before.
            binding.chip.setColors()
            binding.chip.setTypeface(null, Typeface.NORMAL)
            binding.chip.setTextColor(
                ContextCompat.getColor(
                    binding.chip.context,
                    R.color.rds_bluegray_800
                )
            )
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
