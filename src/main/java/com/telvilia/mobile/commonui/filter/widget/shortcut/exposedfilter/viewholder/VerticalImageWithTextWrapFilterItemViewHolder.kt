/*
 * Binds one FilterItem into a card that shows a cropped image above a text label. The label is
 * styled first, and then the card is drawn with a rounded background whose border depends on
 * whether the item is selected. The constructor is private, so holders come only from create,
 * which inflates the binding that bind later writes into.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.SearchViewVerticalImageWithTextWrapFilterItemBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.util.applyRoundedBackground
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.TextViewUtil

class VerticalImageWithTextWrapFilterItemViewHolder private constructor(private val binding: SearchViewVerticalImageWithTextWrapFilterItemBinding)
    : FilterItemViewHolder(binding.root) {

    /**
     * Text setup runs before the attributed or styled binding, so the later calls are the last to
     * touch filterName's text and style.
     */
    override fun bind(item: FilterItem) {
        with(binding.filterName) {
            bindText(this, item.text)
            TextViewUtil.disableFontPadding(this)

            // COMPLEX_UNIT_SP lets the label follow the user's system font scale, while
            // COMPLEX_UNIT_DIP keeps it at 14 density-independent pixels whatever that setting is.
            // Which one is used depends on FontScaleInfoProvider for this context.
            if (FontScaleInfoProvider.isFontScaleEnabled(binding.root.context)) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }

        }
        // Attributed text, when present, takes precedence over the plain-text styling path.
        item.attributedText?.let {
            bindAttributedText(binding.filterName, it, item.isSelected)
        }  ?: run {
            bindStyledText(binding.filterName, item.text, item.isSelected, item.isDisabled)
        }
        bindCroppedImage(binding.filterImage, item.image)

        // The selected and deselected states read different border colours, and each goes through
        // parseColorOrDefault with rds_white as the default.
        val borderColor = if (item.isSelected) {
            WidgetUtil.parseColorOrDefault(item.color?.borderColor?.selected, R.color.rds_white)
        } else {
            WidgetUtil.parseColorOrDefault(item.color?.borderColor?.deselected, R.color.rds_white)
        }
        val backgroundColor = WidgetUtil.parseColorOrDefault(item.color?.value, R.color.rds_white)
        // The border is 2dp wide when the item is selected and 1dp otherwise, and the corners use
        // a 4dp radius converted to pixels as a Float.
        binding.cardView.applyRoundedBackground(
            backgroundColor,
            borderColor,
            dpToPixels(if (item.isSelected) 2 else 1, binding.cardView.context),
            dpToPixels(4, binding.cardView.context).toFloat()
        )
    }

    companion object {

        /**
         * The layout is inflated with attachToParent false, because the adapter's parent adds
         * holder views itself.
         */
        fun create(parent: ViewGroup): FilterItemViewHolder {
            val binding: SearchViewVerticalImageWithTextWrapFilterItemBinding =
                SearchViewVerticalImageWithTextWrapFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
            return VerticalImageWithTextWrapFilterItemViewHolder(binding)
        }
    }
}
