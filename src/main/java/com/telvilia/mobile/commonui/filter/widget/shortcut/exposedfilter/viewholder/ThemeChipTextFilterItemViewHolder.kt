/*
 * Binds a theme chip whose look comes entirely from the item's selectState. With no state the chip
 * is hidden and nothing else is touched. Otherwise it is shown and gets up to two text lines and a
 * background tint. bind calls visible() before the other steps because an earlier bind may have
 * left the root gone.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.search.filter.filteritem.AttributedTextContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.commonui.databinding.SearchViewVisualNavThemeFilterItemBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

internal class ThemeChipTextFilterItemViewHolder(
    private val binding: SearchViewVisualNavThemeFilterItemBinding
) : FilterItemViewHolder(binding.root) {

    override fun bind(item: FilterItem) {
        // The early return leaves the texts and tint from any earlier bind in place; they stay
        // unseen only because the root is gone.
        val currentState = item.selectState ?: run {
            binding.root.gone()
            return
        }

        binding.root.visible()
        applyTexts(currentState)
        applyBackgroundColor(currentState)
    }

    companion object {
        fun create(
            parent: ViewGroup,
        ): ThemeChipTextFilterItemViewHolder {
            return if (CommonFeatureFlag.isParityExposedFilterChangesEnabled()) {
                // The binding is inflated without the parent, so parent supplies only the Context.
                // Under the parity flag the left and right padding are zeroed, while the top and
                // bottom padding keep their layout values.
                SearchViewVisualNavThemeFilterItemBinding.inflate(LayoutInflater.from(parent.context))
                    .apply {
                        with(root) {
                            setPadding(0, paddingTop, 0, paddingBottom)
                        }
                    }
                    .let { binding ->
                        ThemeChipTextFilterItemViewHolder(binding)
                    }
            } else {
                SearchViewVisualNavThemeFilterItemBinding.inflate(LayoutInflater.from(parent.context))
                    .let { binding ->
                        ThemeChipTextFilterItemViewHolder(binding)
                    }
            }
        }
    }

    private fun applyTexts(state: AttributedTextContent.ByState) {
        // After line breaks are removed, index 0 feeds the badge and index 1 the bottom tag. With
        // a single entry the bottom tag receives null, and a null list gives null to both. Any
        // entries past the second are ignored.
        val lineBreaks = SpannedUtil.removeLineBreaks(state.texts)
        binding.badgeText.text = SpannedUtil.toSpannableFromAttribute(
            binding.badgeText.context,
            lineBreaks?.getOrNull(0)
        )
        binding.bottomTag.text = SpannedUtil.toSpannableFromAttribute(
            binding.bottomTag.context,
            lineBreaks?.getOrNull(1)
        )
    }

    private fun applyBackgroundColor(state: AttributedTextContent.ByState) {
        // The parsed color becomes a single tint list that is the same for every view state.
        val backgroundColor = WidgetUtil.parseColor(state.backgroundColor)
        binding.root.backgroundTintList = ColorStateList.valueOf(backgroundColor)
    }

}
