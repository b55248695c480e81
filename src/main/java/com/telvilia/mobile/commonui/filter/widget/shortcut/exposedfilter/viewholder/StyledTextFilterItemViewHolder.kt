/*
 * Holds one row for a text filter drawn on a card with a rounded background. bind first binds the
 * name, preferring attributed text over styled text. It then colors the card: the background comes
 * from the item color, and the border color depends on selection. White is used for any value the
 * payload lacks. The border is 2dp when selected and 1dp otherwise, and the corners are 4dp.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.SearchViewVisualNavStyledTextFilterItemBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.util.applyRoundedBackground
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.disableFontPadding

class StyledTextFilterItemViewHolder private constructor(
    private val binding: SearchViewVisualNavStyledTextFilterItemBinding,
) : FilterItemViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): FilterItemViewHolder {
            return SearchViewVisualNavStyledTextFilterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ).let(::StyledTextFilterItemViewHolder)
        }
    }

    override fun bind(item: FilterItem) = binding.run {
        filterName.bindText(item.text)
        filterName.disableFontPadding()
        // Whichever branch runs sets the final text, replacing what bindText set above.
        if (item.attributedText != null) {
            filterName.bindAttributedText(item.attributedText, item.isSelected)
        } else {
            filterName.bindStyledText(
                item.text,
                item.isSelected,
                item.isDisabled
            )
        }
        val white = ContextCompat.getColor(cardView.context, R.color.rds_white)
        // Picks the selected or deselected border color from the payload, falling back to white,
        // which blends into a white background.
        val borderColor = if (item.isSelected)
            WidgetUtil.parseColorOrDefault(
                item.color?.borderColor?.selected,
                white
            )
        else
            WidgetUtil.parseColorOrDefault(
                item.color?.borderColor?.deselected,
                white
            )
        val backgroundColor =
            WidgetUtil.parseColorOrDefault(item.color?.value, white)
        // For example, a selected item gets 2 passed through dpToPixels, and an unselected item
        // gets 1.
        val borderWidth =
            (if (item.isSelected) 2 else 1).dpToPixels(cardView.context)
        val cornerRadius = 4.dpToPixels(cardView.context).toFloat()
        // Background, border and corners are applied on every bind, so a reused card always
        // reflects the current item.
        cardView.applyRoundedBackground(backgroundColor, borderColor, borderWidth, cornerRadius)
    }
}
