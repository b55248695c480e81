/*
 * Renders one option as an image tile. renderItem loads the item's image into optionView, dims the
 * tile when the option is sold out or invalid, and then marks the view selected. init passes
 * construction to the base class's initView, and createView inflates the tile and stores its
 * binding in the lateinit field.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemImageOptionBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil

class ImageOptionView(context: Context, viewGroup: ViewGroup) : AbstractOptionView<ImageView>() {
    lateinit var binding: ProductDetailViewItemImageOptionBinding
    init {
        initView(context, viewGroup)
    }

    override fun renderItem(data: OptionPickerItem?) {
        data?.let {
            ProductDetailUtil.loadImage(optionView, data.image, null)
            applyInvalidState(
                    data.soldOut == true || data.invalid == true
            )
            // render selected
            view.isSelected = data.selected == true
        }
    }

    override fun createView(context: Context, viewGroup: ViewGroup): ImageView {
        binding = ProductDetailViewItemImageOptionBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return binding.root
    }

    /**
     * Only the background and opacity change here: 41% when invalid and full otherwise. Unlike the
     * text option views, there is no text color or padding to reset.
     */
    override fun applyInvalidState(isInvalid: Boolean) {
        if (isInvalid) {
            optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_invalid)
            optionView.alpha = 0.41F
        } else {
            optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_valid)
            optionView.alpha = 1.0F
        }
    }
}
