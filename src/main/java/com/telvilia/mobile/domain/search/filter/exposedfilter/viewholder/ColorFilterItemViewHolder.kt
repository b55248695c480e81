/*
 * Shows one color option of an exposed filter, made of a badge, a clear button, a color swatch and
 * a name. create inflates the layout unattached for the RecyclerView, and bind passes each part to
 * the FilterItemViewHolder helpers, with the swatch drawn by bindColor from the item's color
 * value.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.domain.search.databinding.SearchViewVisualNavColorFilterItemBinding
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.FilterItem
import com.telvilia.mobile.foundation.util.view.setVisible

class ColorFilterItemViewHolder private constructor(
    private val binding: SearchViewVisualNavColorFilterItemBinding
) : FilterItemViewHolder(binding.root) {

    override fun bind(item: FilterItem) {
        binding.badgeText.bindBadge(item.badge)
        binding.clearButton.setVisible(item.isSelected && !item.isDefault)
        binding.filterColor.bindColor(item.color, item.isSelected, item.isDisabled)
        // Attributed text takes precedence over plain text for the name; when both are null,
        // bindText hides the name.
        if (item.attributedText == null) {
            binding.filterName.bindText(item.text, item.isSelected, item.isDisabled)
        } else {
            binding.filterName.bindAttributedText(item.attributedText, item.isSelected)
        }
    }

    companion object {
        fun create(parent: ViewGroup): FilterItemViewHolder {
            return ColorFilterItemViewHolder(
                SearchViewVisualNavColorFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
