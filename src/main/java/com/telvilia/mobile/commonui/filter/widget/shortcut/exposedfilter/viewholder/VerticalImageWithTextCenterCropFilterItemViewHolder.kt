/*
 * Binds an image-with-text card. The name is set, sized and styled, the image is bound, and the
 * card view gets a rounded background whose stroke color and width depend on selection. Every
 * color comes from item.color, with the white resource passed as the fallback. The holder is built
 * only through create, which always inflates the same layout with no feature-flag branch.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.SearchViewVerticalImageWithTextCenterCropFilterItemBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.util.applyRoundedBackground
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.TextViewUtil

// 선택 상태에 따라 테두리 색상과 두께가 달라지고, 배경색은 선택 여부와 관계없이 동일하게 적용
internal class VerticalImageWithTextCenterCropFilterItemViewHolder private constructor(
    private val binding: SearchViewVerticalImageWithTextCenterCropFilterItemBinding
) : FilterItemViewHolder(binding.root) {

    override fun bind(item: FilterItem) {
        // filterName is bound here with bindText and again below by the attributed or styled path.
        // Any change to the shown text must account for both calls, since the later one runs last.
        with(binding.filterName) {
            bindText(item.text)
            TextViewUtil.disableFontPadding(this)
        }

        // sp follows the user's font scale when scaling is enabled, while dp keeps 14 fixed
        // otherwise.
        if (FontScaleInfoProvider.isFontScaleEnabled(binding.root.context)) {
            binding.filterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            binding.filterName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        val attributedText = item.attributedText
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
        with(binding.filterImage) {
            bindImage(item.image)
        }
        // 테두리 색상 설정
        val strokeColor = if (item.isSelected) {
            // A selected item uses borderColor.selected and an unselected one uses
            // borderColor.deselected. When item.color or the chosen entry is null, null is passed
            // along with the white resource as the default.
            WidgetUtil.parseColorOrDefault(item.color?.borderColor?.selected, R.color.rds_white)
        } else {
            WidgetUtil.parseColorOrDefault(item.color?.borderColor?.deselected, R.color.rds_white)
        }
        val backgroundColor = WidgetUtil.parseColorOrDefault(item.color?.value, R.color.rds_white)
        // The stroke is 2 dp when selected and 1 dp otherwise, converted with the card's context.
        // For example, at a 3x density that is about 6 versus 3 pixels.
        val strokeWidth = (if(item.isSelected) 2 else 1).dpToPixels(binding.cardView.context)
        // The 4 dp radius is converted to pixels and then to Float for the background call.
        val cornerRadius = 4.dpToPixels(binding.cardView.context).toFloat()
        binding.cardView.applyRoundedBackground(
            backgroundColor = backgroundColor,
            strokeColor = strokeColor,
            strokeWidth = strokeWidth,
            cornerRadius = cornerRadius
        )
    }

    companion object {
        fun create(parent: ViewGroup): FilterItemViewHolder {
            return SearchViewVerticalImageWithTextCenterCropFilterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { binding -> VerticalImageWithTextCenterCropFilterItemViewHolder(binding) }
        }
    }
}
