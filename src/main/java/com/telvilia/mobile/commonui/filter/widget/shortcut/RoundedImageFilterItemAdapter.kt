/*
 * Keeps SimpleFilterItemAdapter's behaviour, including its click listener, and changes only how
 * rows are built. Each row is a view holder that shows a rounded image, a name and a clear button.
 * Each bind restyles these views from the item's selected, disabled and default flags.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.commonui.databinding.CommonItemRoundedImageShortcutBinding
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.FilterItemViewHolder
import com.telvilia.mobile.foundation.util.view.setVisible

class RoundedImageFilterItemAdapter(
    listener: SimpleFilterItemAdapter.FilterItemClickListener
) : SimpleFilterItemAdapter(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        return RoundedImageFilterItemViewHolder.createViewHolder(parent)
    }

    class RoundedImageFilterItemViewHolder(
        private val binding: CommonItemRoundedImageShortcutBinding,
    ) : FilterItemViewHolder(binding.root) {

        companion object {

            /**
             * Inflating with attachToParent false leaves attaching the view to the RecyclerView.
             */
            fun createViewHolder(parent: ViewGroup): FilterItemViewHolder {
                return RoundedImageFilterItemViewHolder(
                    CommonItemRoundedImageShortcutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }

        override fun bind(filterItem: FilterItem) {
            // The clear button appears only for selected items that are not the default.
            binding.buttonClear.setVisible(filterItem.isSelected && !filterItem.isDefault)
            binding.imageBrand.bindStyledImage(filterItem.image, filterItem.isSelected, filterItem.isDisabled)
            with(binding.textBrandName) {
                val attributedText = filterItem.attributedText
                // Attributed text takes priority and is styled only by selection; the plain-text
                // path also applies the disabled state.
                if (attributedText != null) {
                    bindAttributedText(attributedText, filterItem.isSelected)
                } else {
                    bindStyledText(filterItem.text, filterItem.isSelected, filterItem.isDisabled)
                }
            }
        }
    }
}
