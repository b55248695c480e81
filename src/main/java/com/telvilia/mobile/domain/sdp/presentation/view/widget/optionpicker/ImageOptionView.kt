/*
 * Shows one picker option as an image chip: bindItem loads the item's image, then applies the
 * unavailable and selected states. setStatus switches between the invalid and valid background and
 * dims the chip to 41% opacity when invalid. Unlike the text chips, it never changes padding or
 * text colour.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemImageOptionBinding
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil

internal class ImageOptionView (context: Context, parent: ViewGroup)
    : AbstractOptionView<ImageView>() {

    lateinit var binding: ProductDetailViewItemImageOptionBinding

    init {
        setupView(context, parent)
    }

    override fun bindItem(item: OptionPickerItem?) {
        // A null item leaves the view untouched, and a null soldOut, invalid or selected counts as
        // false.
        item?.let {
            ProductDetailUtil.loadImage(requireOptionView(), item.image, null)
            setStatus(item.soldOut == true || item.invalid == true)
            view.isSelected = item.selected == true
        }
    }

    override fun createOptionView(context: Context, parent: ViewGroup): ImageView {
        binding = ProductDetailViewItemImageOptionBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return binding.root
    }

    override fun setStatus(invalid: Boolean) {
        if (invalid) {
            requireOptionView().setBackgroundResource(
                R.drawable.product_detail_selector_option_item_invalid
            )
            requireOptionView().alpha = 0.41F
        } else {
            requireOptionView().setBackgroundResource(
                R.drawable.product_detail_selector_option_item_valid
            )
            requireOptionView().alpha = 1F
        }
    }
}
