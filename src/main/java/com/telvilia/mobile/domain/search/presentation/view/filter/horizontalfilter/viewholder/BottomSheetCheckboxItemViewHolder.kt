/*
 * Binds one FilterShortcut as a themed checkbox row in the horizontal filter bottom sheet. The
 * create factory inflates the row binding and pairs it with the view model and theme. bind then
 * sets the checked state from isSelected and sends taps on both the row and the checkbox to the
 * view model's applyFilterSelection.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.databinding.LayoutCheckboxBottomSheetItemBinding
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel
import com.telvilia.mobile.platform.rds.theme.Theme

class BottomSheetCheckboxItemViewHolder(
    private val binding: LayoutCheckboxBottomSheetItemBinding,
    private val viewModel: HorizontalFilterBottomSheetViewModel,
    private val theme: Theme
) : BottomSheetItemViewHolder(binding.root) {

    override fun bind(data: FilterShortcut, position: Int) {
        binding.bottomSheetFilterCheckbox.isChecked = data.isSelected
        binding.bottomSheetFilterCheckbox.applyTheme(theme)
        // The label is the value of the first left content, whatever its type; a missing layout,
        // null lefts or an empty list leaves it null.
        binding.bottomSheetFilterLabel.text = data.layout?.lefts?.firstOrNull()?.value

        // Click listeners
        ClickHookDispatcher.setOnClickListener(binding.root) { view ->
            binding.bottomSheetFilterCheckbox.isChecked = !binding.bottomSheetFilterCheckbox.isChecked
            // A row tap does not reach the checkbox view, so the checkbox is flipped by hand
            // before the selection is reported.
            viewModel.applyFilterSelection(data)
        }

        ClickHookDispatcher.setOnClickListener(binding.bottomSheetFilterCheckbox) { view ->
            viewModel.applyFilterSelection(data)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            viewModel: HorizontalFilterBottomSheetViewModel,
            theme: Theme
        ): BottomSheetCheckboxItemViewHolder {
            val binding = LayoutCheckboxBottomSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BottomSheetCheckboxItemViewHolder(binding, viewModel, theme)
        }
    }
}
