/*
 * Binds a FilterItem to a color-swatch row made of a name, a badge, a clear button and a color
 * swatch. Text sizes are fixed numbers whose unit depends on whether font scaling applies to the
 * item's context. The constructor is private, so create is the only way to get one, and when a
 * feature flag is on it also removes the row's left and right padding.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.databinding.SearchViewVisualNavColorFilterItemBinding
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.foundation.util.view.setVisible

class ColorFilterItemViewHolder private constructor(private val binding: SearchViewVisualNavColorFilterItemBinding) : FilterItemViewHolder(binding.root) {

    override fun bind(item: FilterItem) {
        // Text follows the user's font scale only when it is enabled; otherwise sizes are fixed
        if (FontScaleInfoProvider.shouldApplyFontScale(itemContext)) {
            // In sp the 14 and 10 grow with the user's font scale; in dip below they stay 14dp and
            // 10dp.
            binding.filterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            binding.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
        } else {
            binding.filterName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
            binding.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
        }
        binding.badgeText.bindBadge(item.badge)
        // Shown only for a selected item that is not the default, so a default item that is
        // selected has no clear button.
        binding.clearButton.setVisible(item.isSelected && !item.isDefault)
        binding.filterColor.bindColorSwatch(item.color, item.isSelected, item.isDisabled)
        // Attributed text takes priority when present; only the fallback styled text receives the
        // disabled state.
        item.attributedText?.let { binding.filterName.bindAttributedText(it, item.isSelected) } ?: binding.filterName.bindStyledText(item.text, item.isSelected, item.isDisabled)
    }

    companion object {
        fun create(parent: ViewGroup): FilterItemViewHolder {
            return if (CommonFeatureFlag.isParityExposedFilterChangesEnabled()) {
                SearchViewVisualNavColorFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply { root.setPadding(0, root.paddingTop, 0, root.paddingBottom) }
                    .run {
                        ColorFilterItemViewHolder(this)
                    }
            } else {
                ColorFilterItemViewHolder(
                    SearchViewVisualNavColorFilterItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
