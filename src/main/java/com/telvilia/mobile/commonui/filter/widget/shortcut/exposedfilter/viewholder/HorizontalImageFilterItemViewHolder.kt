/*
 * Holds one row for an image filter, with an image, a name, a badge and a clear button. create
 * inflates the layout without attaching it to the parent, and when the parity feature flag is on
 * it sets the root's left and right padding to zero. bind shows the clear button only for an item
 * that is selected and not default, and applies the styled image with its state. It then fixes the
 * text sizes and binds the name from attributed text when that is present, otherwise from styled
 * text.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.databinding.SearchViewVisualNavHorizontalImageFilterItemBinding
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.foundation.util.view.setVisible

class HorizontalImageFilterItemViewHolder private constructor(
    private val binding: SearchViewVisualNavHorizontalImageFilterItemBinding,
) : FilterItemViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): FilterItemViewHolder {
            if (CommonFeatureFlag.isParityExposedFilterChangesEnabled()) {
                return SearchViewVisualNavHorizontalImageFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    root.updatePadding(left = 0, right = 0)
                }.let(::HorizontalImageFilterItemViewHolder)
            }
            return SearchViewVisualNavHorizontalImageFilterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let(::HorizontalImageFilterItemViewHolder)
        }
    }

    override fun bind(item: FilterItem) = binding.run {
        badgeText.bindBadge(item.badge)
        // A default item never shows the clear button, even when it is selected.
        clearButton.setVisible(item.isSelected && !item.isDefault)
        filterImage.bindStyledImage(
            item.image,
            item.isSelected,
            item.isDisabled
        )
        // This runs after bindBadge, so it replaces the payload's badge size. In sp mode the text
        // follows the system font scale; in dip mode it stays at 14 and 10 dp.
        if (FontScaleInfoProvider.isScaleLimitSpMode(this@HorizontalImageFilterItemViewHolder.itemContext)) {
            filterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            badgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        } else {
            filterName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            badgeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        }
        // Attributed text wins over item.text, so selection then affects only which text list is
        // used, and disabled has no effect on the name.
        if (item.attributedText != null) {
            filterName.bindAttributedText(item.attributedText, item.isSelected)
        } else {
            filterName.bindStyledText(
                item.text,
                item.isSelected,
                item.isDisabled
            )
        }
    }

}
