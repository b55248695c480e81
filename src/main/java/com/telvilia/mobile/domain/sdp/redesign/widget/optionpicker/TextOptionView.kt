/*
 * Renders one option as a single text chip. renderItem writes the value name, applies sold-out or
 * invalid styling through applyInvalidState, and then sets the selected flag. init calls the base
 * class's initView, and createView inflates the chip and stores its binding in the lateinit field.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemTextOptionBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItem
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class TextOptionView(context: Context, viewGroup: ViewGroup) : AbstractOptionView<TextView>() {
    lateinit var binding: ProductDetailViewItemTextOptionBinding
    init {
        initView(context, viewGroup)
    }

    override fun renderItem(data: OptionPickerItem?) {
        data?.let {
            optionView.text = StringUtil.nullToEmpty(data.valueName)
            applyInvalidState(data.soldOut == true || data.invalid == true)
            view.isSelected = data.selected == true
        }
    }

    override fun createView(context: Context, viewGroup: ViewGroup): TextView {
        binding = ProductDetailViewItemTextOptionBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return binding.root
    }

    /**
     * Only the background and text color mark an invalid option, with gray #bbbbbb text when
     * invalid and the fashion_text_option color state list otherwise. Unlike CETextOptionView,
     * opacity is left unchanged.
     */
    override fun applyInvalidState(isInvalid: Boolean) {
        if (isInvalid) {
            optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_invalid)
            optionView.setTextColor(WidgetUtil.parseColor("#bbbbbb"))
        } else {
            optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_valid)
            optionView.setTextColor(ResourcesCompat.getColorStateList(context.resources, R.color.fashion_text_option, null))
        }
        // Padding is reset on every call to 10dp left and right, with no vertical padding.
        optionView.setPadding(dpToPx(10, context), 0, dpToPx(10, context), 0)
    }
}
