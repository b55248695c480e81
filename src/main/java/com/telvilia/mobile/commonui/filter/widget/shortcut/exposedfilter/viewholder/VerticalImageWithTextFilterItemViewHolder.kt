/*
 * Binds an image-with-text card like the center-crop variant, but with a simpler text path. The
 * name is set only through bindText, with no attributed or styled text, and its color depends on
 * whether the image view is visible. Order inside bind matters: the text color reads the image
 * view's visibility only after bindImage has run for the current item. Font size is set last.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.SearchViewVerticalImageWithTextFilterItemBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.util.applyRoundedBackground
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.extension.TextViewUtil

// 선택 상태에 따라 테두리 색상과 두께가 달라지고, 배경색은 선택 여부와 관계없이 동일하게 적용
internal class VerticalImageWithTextFilterItemViewHolder private constructor(
    private val binding: SearchViewVerticalImageWithTextFilterItemBinding,
) : FilterItemViewHolder(binding.root) {

    override fun bind(item: FilterItem) {
        // Font padding is disabled right after the text is set, whatever bindText returns.
        binding.filterName.bindText(item.text).also {
            TextViewUtil.disableFontPadding(binding.filterName)
        }

        binding.filterImage.bindImage(item.image)
        // 테두리 색상 설정
        val strokeColor = if (item.isSelected) {
            // Selection picks the selected or deselected border entry. A null color or entry
            // passes null, with the white resource as the default.
            WidgetUtil.parseColorOrDefault(item.color?.borderColor?.selected, R.color.rds_white)
        } else {
            WidgetUtil.parseColorOrDefault(item.color?.borderColor?.deselected, R.color.rds_white)
        }
        val backgroundColor = WidgetUtil.parseColorOrDefault(item.color?.value, R.color.rds_white)

        // Selected cards get a 2 dp stroke and others 1 dp, for example about 6 and 3 pixels at 3x
        // density. The radius is a fixed 4 dp.
        val strokeWidth = (if(item.isSelected) 2 else 1).dpToPixels(binding.cardView.context)
        val cornerRadius = 4.dpToPixels(binding.cardView.context).toFloat()
        binding.cardView.applyRoundedBackground(
            backgroundColor = backgroundColor,
            strokeColor = strokeColor,
            strokeWidth = strokeWidth,
            cornerRadius = cornerRadius
        )

        // Visibility is read as left after bindImage for this item: bluegray 800 when the image
        // shows, bluegray 900 when it does not. Running this before bindImage could read
        // visibility left from an earlier bind.
        binding.filterName.setTextColor(
            if (binding.filterImage.isVisible) {
                itemContext.getColor(R.color.rds_bluegray_800)
            } else {
                itemContext.getColor(R.color.rds_bluegray_900)
            }
        )

        // sp follows the user's font scale when scaling is enabled, while dp keeps 14 fixed
        // otherwise.
        if (FontScaleInfoProvider.isFontScaleEnabled(itemContext)) {
            binding.filterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            binding.filterName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
    }

    companion object {
        fun create(parent: ViewGroup): FilterItemViewHolder {
            return SearchViewVerticalImageWithTextFilterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { binding -> VerticalImageWithTextFilterItemViewHolder(binding) }
        }
    }
}
