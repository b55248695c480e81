/*
 * Renders one image option tile. bindData stores the item, sets the selected and dimmed state of
 * the background and the image opacity, then loads the image or hides the image view when no URL
 * is set. adjustSize reads the stored item, so it resizes the tile only after bindData has
 * supplied an item whose image has nonzero width and height.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewInstantOptionPickerItemImageViewBinding
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class ImageOptionView @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyle: Int = 0)
    : RelativeLayout(context, set, defStyle), OptionItemAction {

    /**
     * The two-argument inflate adds the inflated views directly to this RelativeLayout.
     */
    private val binding = ProductDetailViewInstantOptionPickerItemImageViewBinding.inflate(LayoutInflater.from(context), this)
    private var item: OptionPickerItem? = null

    private fun updateSelectionState(item: OptionPickerItem?) {
        binding.optionBackground.isSelected = item?.selected == true

        // The dimmed branch runs only when neither flag is false, so true and null both count:
        // invalid true with soldOut false takes the normal branch, and a null item is dimmed.
        if (item?.invalid != false && item?.soldOut != false) {
            binding.optionBackground.setBackgroundResource(R.drawable.background_sdp_gift_card_image_dimmed)
            // 0x99 makes the image partly transparent, against the fully opaque 0xFF below.
            binding.optionImage.imageAlpha = 0x99
        } else {
            binding.optionBackground.setBackgroundResource(R.drawable.background_sdp_gift_card_image)
            binding.optionImage.imageAlpha = 0xFF
        }
    }

    private fun loadImage(item: OptionPickerItem) {
        with(binding.optionImage) {
            // A null or blank URL skips loading and hides the image view instead.
            item.image?.url?.takeIf { it.isNotBlank() }
                    ?.let {
                        ImageLoader.requesterFromContext(context)
                                .load(item.image?.url)
                                .centerCrop()
                                .into(binding.optionImage)
                    }
                    ?: run { visibility = View.GONE }
        }
    }

    /**
     * @param isManyLines - true : n / n.x 형태
     */
    override fun adjustSize(isManyLines: Boolean, spanCount: Int, ratio: Float) {
        // A spanCount of zero or less returns here, before it can become a zero divisor below.
        if (spanCount <= 0) return

        val screenWidth = DisplayMetricsProvider.getScreenWidth(context)
        // When isManyLines is false, the extra 0.5 divides the width by half a column more than
        // spanCount, so each tile is narrower.
        val visualLineCount = if (isManyLines) spanCount.toFloat() else (spanCount + 0.5f)

        item?.let { item ->
            item.image.takeIf { (it?.height ?: 0) != 0 && (it?.width ?: 0) != 0 }
                ?.let {
                    // Example with a 1080 px screen and 3 px per dp: 8 dp is 24 px and 16 dp is 48
                    // px, so spanCount 3 with isManyLines false gives (1080 - 72 - 48) / 3.5 = 274
                    // px, and ratio 1.5 then gives height 182 px.
                    val w = ((screenWidth - Dp.convertToPixels(context, 8) * spanCount - Dp.convertToPixels(context, 16)) / visualLineCount).toInt()
                    // A ratio of 0 keeps the height at WRAP_CONTENT instead of dividing by zero.
                    val h = if (ratio == 0f) ViewGroup.LayoutParams.WRAP_CONTENT else (w / ratio).toInt()
                    layoutParams = ViewGroup.LayoutParams(w, h)
                }
        }
    }

    override fun getOptionViewType() = OptionViewType.IMAGE

    override fun bindData(item: OptionPickerItem?) {
        this.item = item

        updateSelectionState(item)
        item?.let { loadImage(it) }
    }
}
