/*
 * Binds one FilterShortcut as a themed radio row with an optional image and a label in the
 * horizontal filter bottom sheet. bind sets the checked state from isSelected, hides the image,
 * then walks the left contents. Each IMAGE entry is loaded into the image view and each TEXT entry
 * is written into the label. Taps on the row and on the radio button both go to the view model's
 * onChildFilterClick with the item and its bound position.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.databinding.LayoutRadioBottomSheetItemBinding
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme

class BottomSheetRadioItemViewHolder(
    private val binding: LayoutRadioBottomSheetItemBinding,
    private val viewModel: HorizontalFilterBottomSheetViewModel,
    private val theme: Theme
) : BottomSheetItemViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            viewModel: HorizontalFilterBottomSheetViewModel,
            theme: Theme
        ): BottomSheetRadioItemViewHolder {
            val binding = LayoutRadioBottomSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BottomSheetRadioItemViewHolder(binding, viewModel, theme)
        }
    }

    override fun bind(data: FilterShortcut, position: Int) {
        binding.bottomSheetRadioButton.isChecked = data.isSelected
        binding.bottomSheetRadioButton.applyTheme(theme)
        // imageView 초기화
        binding.bottomSheetRadioFilterImage.visibility = View.GONE
        // With null lefts no content or listener is bound, and the label also keeps its old text
        // when no TEXT entry exists.
        data.layout?.lefts?.let { lefts ->
            lefts.forEach { content ->
                if (content.type == FilterContent.Type.IMAGE) {
                    ImageLoader.requesterFromContext(itemContext).load(content.value).apply {
                        // A size is requested only when both dimensions are positive after null
                        // becomes 0; for example, width 24 with height null loads without a size.
                        if (content.width ?: 0 > 0 && content.height ?: 0 > 0) {
                            // Both dimensions are converted with dpToPixels against the item
                            // context before sizing.
                            size(dpToPixels(content.width ?: 0, itemContext), dpToPixels(content.height ?: 0, itemContext))
                        }
                    }.into(binding.bottomSheetRadioFilterImage)
                    // Several IMAGE entries all load into this one view, in order.
                    binding.bottomSheetRadioFilterImage.visibility = View.VISIBLE
                } else if (content.type == FilterContent.Type.TEXT) {
                    binding.bottomSheetRadioFilterLabel.text = content.value
                }
            }

            // Click listeners
            ClickHookDispatcher.setOnClickListener(binding.root) { view ->
                viewModel.onChildFilterClick(data, position)
            }

            ClickHookDispatcher.setOnClickListener(binding.bottomSheetRadioButton) { view ->
                viewModel.onChildFilterClick(data, position)
            }
        }
    }
}
