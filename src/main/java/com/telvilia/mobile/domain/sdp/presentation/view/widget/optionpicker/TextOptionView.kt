/*
 * Shows one picker option as a plain text chip: bindItem writes the value name, then setStatus
 * picks the valid or invalid background and text colour and sets the padding. It differs from
 * CETextOptionView in three ways: it keeps full opacity for invalid items, uses 10dp side padding
 * with no vertical padding, and has no description mode.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemTextOptionBinding
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels

internal class TextOptionView (context: Context, parent: ViewGroup)
    : AbstractOptionView<TextView>() {

    lateinit var binding: ProductDetailViewItemTextOptionBinding

    init {
        setupView(context, parent)
    }

    override fun bindItem(item: OptionPickerItem?) {
        // A null item leaves the view as constructed, and a null valueName shows as empty text.
        item?.let {
            requireOptionView().text = StringUtil.nullToEmpty(item.valueName)
            // Only an explicit true in soldOut or invalid marks the chip invalid, so null is
            // treated as available.
            setStatus(item.soldOut == true || item.invalid == true)
            view.isSelected = item.selected == true
        }
    }

    override fun createOptionView(context: Context, parent: ViewGroup): TextView {
        binding = ProductDetailViewItemTextOptionBinding.inflate(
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
            requireOptionView().setTextColor(WidgetUtil.parseColor("#bbbbbb"))
        } else {
            requireOptionView().setBackgroundResource(
                R.drawable.product_detail_selector_option_item_valid
            )
            requireOptionView().setTextColor(
                ResourcesCompat.getColorStateList(
                    requireContext().resources,
                    R.color.fashion_text_option,
                    null
                )
            )
        }
        // This runs after either branch, so a chip always ends with 10dp left and right padding
        // and none on top or bottom; at density 3 that is 30px per side.
        requireOptionView().setPadding(
            10.dpToPixels(requireContext()),
            0,
            10.dpToPixels(requireContext()),
            0
        )
    }
}
