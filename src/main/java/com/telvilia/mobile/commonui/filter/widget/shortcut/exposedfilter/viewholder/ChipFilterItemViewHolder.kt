/*
 * Binds a FilterItem to a chip: its selected state, text, an optional start icon loaded from the
 * item's image URL, and text and background colors taken from the item's selected and deselected
 * color sets. The icon arrives asynchronously from ImageLoader, so a placeholder is shown first
 * and the bitmap replaces it in the load callback. create inflates the binding without attaching
 * it to the parent.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ChipFilterItemBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.toColorStateList

class ChipFilterItemViewHolder(private val binding: ChipFilterItemBinding) : FilterItemViewHolder(binding.root) {

    override fun bind(item: FilterItem) {
        // Captured so the load callback sets the bitmap on this holder's chip.
        val holder = this
        binding.chip.isSelected = item.isSelected
        binding.chip.text = item.text?.value
        val imageUrl = item.image?.value
        if (imageUrl != null) {
            // Show a placeholder until the icon bitmap is loaded
            binding.chip.setStartIcon(ContextCompat.getDrawable(binding.chip.context, R.drawable.rds_chip_placeholder_medium))
            ImageLoader.requesterFromContext(binding.chip.context)
                    .load(imageUrl)
                    .into { bitmap ->
                        applyStartIcon(holder, bitmap)
                    }
        } else {
            // Clearing the icon keeps a reused view from showing an earlier item's icon.
            binding.chip.setStartIcon(null)
        }
        updateChipColors(item)
    }

    private fun updateChipColors(item: FilterItem) {
        // Both colors are passed so the chip can switch text color by its own selected state.
        binding.chip.setTextColors(
            textColor = WidgetUtil.parseColor(item.text?.textColor?.deselected),
            selectedTextColor = WidgetUtil.parseColor(item.text?.textColor?.selected)
        )

        // Background comes from the set matching the current selection; a null at any level passes
        // null to parseColor.
        val materialBgColor = if (item.isSelected) {
            item.colorSet?.selected?.backgroundColor
        } else {
            item.colorSet?.deselected?.backgroundColor
        }
        binding.chip.setSolidColor(WidgetUtil.parseColor(materialBgColor).toColorStateList())
    }

    private fun applyStartIcon(holder: ChipFilterItemViewHolder, bitmap: Bitmap) {
        val drawable = BitmapDrawable(holder.binding.chip.resources, bitmap)
        holder.binding.chip.setStartIcon(drawable)
    }

    companion object {
        /**
         * attachToRoot is false: the parent only supplies layout params, and attaching is left to
         * the caller.
         */
        fun create(parent: ViewGroup): FilterItemViewHolder {
            return ChipFilterItemViewHolder(
                ChipFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
