package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder

import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.HorizontalExposedPopUpFilterItemBinding
import com.telvilia.mobile.foundation.util.view.getItemContext

class HorizontalExposedFilterPopupViewHolder(
    private val binding: HorizontalExposedPopUpFilterItemBinding
) : BaseHorizontalExposedFilterPopupViewHolder(binding.root) {
    private var normalBackgroundResId = R.color.rds_blue_600
    private var selectedBackgroundResId = R.color.rds_bluegray_900

    /**
     * Updates the visual state of the filter container based on selection status.
     * Sets the selection state of the container and the text color.
     */
    private fun updateSelectedState(isSelected: Boolean) {
        binding.container.isSelected = isSelected
        // A selected chip gets the blue text color and an unselected chip gets the bluegray text
        // color.
        binding.chipText.setTextColor(ContextCompat.getColor(getItemContext(), if (isSelected) normalBackgroundResId else selectedBackgroundResId))
    }

    /**
     * Binds text content to the chip text view if the filter content type is TEXT.
     */
    private fun bindTextValue(filterContent: FilterContent) {
        if (filterContent.type == FilterContent.Type.TEXT) {
            binding.chipText.text = filterContent.value
        }
    }

    /**
     * Binds filter data to the view holder, including text content and selection state.
     */
    override fun bind(filter: FilterShortcut) {
        // Each TEXT entry overwrites the previous one, so the last one is shown. When lefts is
        // null or empty, neither the text nor the selection state is updated.
        filter.layout?.lefts?.forEach {
            bindTextValue(it!!)
            updateSelectedState(filter.isSelected)
        }
    }
}
