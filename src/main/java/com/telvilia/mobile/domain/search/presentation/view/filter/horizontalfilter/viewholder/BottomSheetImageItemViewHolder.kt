/*
 * Renders one filter shortcut row in a bottom sheet, filling an image (or alt text in its place)
 * and a title from the shortcut's left-side layout content, then styling the title and border by
 * selection state. bind walks the content list and decides which of the image or alt text is
 * visible, then applySelectionStyle reads those visibilities to choose where the border goes. For
 * that reason the style step has to run after the content loop. A click toggles the child at the
 * bound position in the view model and applies the filter selection for the shortcut.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.LayoutImageBottomSheetItemBinding
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.elements.RdsColor
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class BottomSheetImageItemViewHolder(
    private val binding: LayoutImageBottomSheetItemBinding,
    private val viewModel: HorizontalFilterBottomSheetViewModel,
    private val theme: Theme
) : BottomSheetItemViewHolder(binding.root) {

    companion object {
        private const val MAX_FONT_SIZE_14 = 14
        fun create(
            parent: ViewGroup,
            viewModel: HorizontalFilterBottomSheetViewModel,
            theme: Theme
        ): BottomSheetImageItemViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = LayoutImageBottomSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BottomSheetImageItemViewHolder(binding, viewModel, theme)
        }
    }

    override fun bind(data: FilterShortcut, position: Int) {
        // When layout or lefts is null, the whole bind is skipped, so a recycled holder keeps its
        // previous content, style and click listener.
        data.layout?.lefts?.let { items ->
            binding.bottomSheetRoundedFilterImage.setGone()
            binding.bottomSheetRoundedFilterImageAltText.setGone()
            items.forEach { content ->
                when (content.type) {
                    FilterContent.Type.IMAGE -> {
                        // Alt text wins over the image: when it is present, no image load is
                        // requested.
                        if (content.imageAltText != null) {
                            binding.bottomSheetRoundedFilterImageAltText.let { altText ->
                                altText.setVisible()
                                altText.renderRichTextWithFlag(content.imageAltText)
                            }
                        } else {
                            binding.bottomSheetRoundedFilterImage.setVisible()
                            ImageLoader.requesterFromContext(itemContext)
                                .load(content.value)
                                .into(binding.bottomSheetRoundedFilterImage)
                        }
                    }
                    // With several TEXT items the last one sets the title, which
                    // applySelectionStyle later re-wraps.
                    FilterContent.Type.TEXT -> binding.bottomSheetFilterTitle.text = content.value
                    else -> {}
                }
            }
            // Must follow the loop, because the style reads the title text and the image
            // visibilities set above.
            applySelectionStyle(data.isSelected)

            // The position is captured at bind time, so the listener reports the position from the
            // most recent bind.
            ClickHookDispatcher.setOnClickListener(binding.root) { view ->
                viewModel.toggleChildSelected(position)
                viewModel.applyFilterSelection(data)
            }
        }
    }

    /**
     * Rebuilds the title span from its current text with a theme-dependent color, the selection
     * flag and size 14, then colors the border of whichever image view is visible; if neither is
     * visible, only the title changes.
     */
    private fun applySelectionStyle(isSelected: Boolean) {
        val titleColor: String
        if (isSelected) {
            titleColor = if (theme == Theme.RLUX) {
                "#131516"
            } else {
                "#346aff"
            }
            val borderColor = ContextCompat.getColor(
                itemContext,
                if (theme == Theme.RLUX) R.color.rds_bluegray_1000 else R.color.rds_blue_600
            )
            val title = SpannedUtil.createSizedTextSpannable(
                binding.bottomSheetFilterTitle.context,
                binding.bottomSheetFilterTitle.text.toString(),
                titleColor,
                true,
                MAX_FONT_SIZE_14
            )
            binding.bottomSheetFilterTitle.text = title
            if (binding.bottomSheetRoundedFilterImage.visibility == View.VISIBLE) {
                binding.bottomSheetRoundedFilterImage.setBorderColor(borderColor)
            } else if (binding.bottomSheetRoundedFilterImageAltText.visibility == View.VISIBLE) {
                // mutate() keeps the stroke change from affecting other views that share this
                // drawable's state.
                val imageBackgroundDrawable = ContextCompat.getDrawable(
                    itemContext,
                    R.drawable.filter_text_image_border_background
                )?.mutate()

                if (imageBackgroundDrawable != null) {
                    val gradientDrawable = imageBackgroundDrawable as? GradientDrawable
                    // The stroke is one dp converted to pixels and truncated, so a density of 2.75
                    // gives a 2 px stroke.
                    val strokeSize = (1 * itemContext.resources.displayMetrics.density).toInt()
                    gradientDrawable?.setStroke(strokeSize, borderColor)

                    binding.bottomSheetRoundedFilterImageAltText.background = gradientDrawable
                }
            }
        } else {
            titleColor = RdsColor.BLUEGRAY_900.getColorHexString()
            val title = SpannedUtil.createSizedTextSpannable(
                binding.bottomSheetFilterTitle.context,
                binding.bottomSheetFilterTitle.text.toString(),
                titleColor,
                false,
                MAX_FONT_SIZE_14
            )
            binding.bottomSheetFilterTitle.text = title
            if (binding.bottomSheetRoundedFilterImage.visibility == View.VISIBLE) {
                val unselectedColor = ContextCompat.getColor(itemContext, R.color.rds_gray_400)
                binding.bottomSheetRoundedFilterImage.setBorderColor(unselectedColor)
            } else if (binding.bottomSheetRoundedFilterImageAltText.visibility == View.VISIBLE) {
                // Reloading the resource drops the selected stroke and restores the drawable's
                // default border.
                binding.bottomSheetRoundedFilterImageAltText.setBackgroundResource(R.drawable.filter_text_image_border_background)
            }
        }
    }
}
