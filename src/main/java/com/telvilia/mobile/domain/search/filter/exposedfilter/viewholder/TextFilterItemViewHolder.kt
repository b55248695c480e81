/*
 * Shows one text option of an exposed filter, made of a badge, a clear button, a name and an
 * optional tag below it. bind fills the name first and then, when tagged contents exist, lets
 * bindTextWithTag overwrite it with a tag and a body split from those contents.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.domain.search.databinding.SearchViewVisualNavTextFilterItemBinding
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.FilterItem
import com.telvilia.mobile.foundation.util.view.setVisible

class TextFilterItemViewHolder private constructor(
    private val binding: SearchViewVisualNavTextFilterItemBinding
) : FilterItemViewHolder(binding.root) {

    override fun bind(item: FilterItem) {
        binding.badgeText.bindBadge(item.badge)
        binding.clearButton.setVisible(item.isSelected && !item.isDefault)
        if (item.attributedText == null) {
            binding.filterName.bindText(item.text, item.isSelected, item.isDisabled)
        } else {
            binding.filterName.bindAttributedText(item.attributedText, item.isSelected)
        }
        // Order matters here: bindTextWithTag runs last, so its text wins, and contents that
        // cannot be split hide the name even though bindText has just filled it.
        if (item.taggedContents != null) {
            bindTextWithTag(binding.filterName, binding.bottomTag, item.taggedContents, item.isSelected)
        } else {
            binding.bottomTag.setVisible(false)
        }
    }

    companion object {
        fun create(parent: ViewGroup): FilterItemViewHolder {
            return TextFilterItemViewHolder(
                SearchViewVisualNavTextFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
