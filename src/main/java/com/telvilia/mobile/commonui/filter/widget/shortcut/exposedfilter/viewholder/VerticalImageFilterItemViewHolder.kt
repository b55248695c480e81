/*
 * Binds a vertical image exposed filter item, setting the font sizes, badge, clear button, image
 * and name text from the FilterItem on every bind. The selected and disabled flags go to the image
 * and to the plain-text styling alike, so both reflect the same state. Unlike the text chip it has
 * no bottom tag and no tooltip, and the holder keeps no state of its own between binds.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.databinding.SearchViewVisualNavVerticalImageFilterItemBinding
import com.telvilia.mobile.foundation.util.view.setVisible

// 세로 이미지 노출 필터 아이템
internal class VerticalImageFilterItemViewHolder private constructor(
    private val binding: SearchViewVisualNavVerticalImageFilterItemBinding,
) : FilterItemViewHolder(binding.root) {

    override fun bind(item: FilterItem) {

        // Sizes use sp when font scaling is enabled, following the user's setting. Otherwise they
        // use dp, so 14 and 10 stay fixed at any font scale.
        if (FontScaleInfoProvider.isFontScaleEnabled(binding.root.context)) {
            binding.filterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        } else {
            binding.filterName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            binding.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        }

        binding.badgeText.bindBadge(item.badge)
        // The clear button is visible only for a selected, non-default item.
        binding.clearButton.setVisible(item.isSelected && !item.isDefault)
        // The image receives the same selected and disabled flags as the plain-text path below, so
        // the two change together.
        binding.filterImage.bindStyledImage(
            image = item.image,
            isSelected = item.isSelected,
            isDisabled = item.isDisabled
        )

        val attributedText = item.attributedText
        // The styled fallback runs whenever this let yields null, which includes a null
        // attributedText. Only that path takes isDisabled.
        attributedText?.let {
            binding.filterName.bindAttributedText(
                attributedText = it,
                isSelected = item.isSelected,
            )
        } ?: let {
            binding.filterName.bindStyledText(
                text = item.text,
                isSelected = item.isSelected,
                isDisabled = item.isDisabled
            )
        }
    }

    companion object {
        fun create(parent: ViewGroup): FilterItemViewHolder {
            // Under the parity flag the root loses its left and right padding and keeps its top
            // and bottom padding. Otherwise the padding stays as inflated. Both paths inflate
            // against parent without attaching to it.
            return if(CommonFeatureFlag.isParityExposedFilterChangesEnabled()) {
                SearchViewVisualNavVerticalImageFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    with(root) {
                        setPadding(0, paddingTop, 0, paddingBottom)
                    }
                }.let { binding ->
                    VerticalImageFilterItemViewHolder(binding)
                }
            } else {
                SearchViewVisualNavVerticalImageFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).let { binding -> VerticalImageFilterItemViewHolder(binding) }
            }
        }
    }
}
