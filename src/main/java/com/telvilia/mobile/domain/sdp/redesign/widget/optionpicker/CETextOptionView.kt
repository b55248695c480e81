/*
 * Renders one option as a text chip sized so that at most three fit on a row. It has two layouts:
 * a multi-line chip driven by a description attribute, or a single value name with sold-out and
 * invalid styling. init calls the base class's initView and then sizes optionView. renderItem
 * picks the layout for each OptionPickerItem and, in the plain case, passes styling to
 * applyInvalidState. createView inflates the chip and keeps its binding in the lateinit field.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.common.files.DeviceInfoSharedPref
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemTextOptionBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItem
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class CETextOptionView(context: Context, viewGroup: ViewGroup) : AbstractOptionView<TextView>() {
    /**
     * Assigned in createView; because it is lateinit, reading it before that throws.
     */
    lateinit var binding: ProductDetailViewItemTextOptionBinding

    init {
        initView(context, viewGroup)
        // 한 줄에 최대 3개가 들어갈 수 있다.
        optionView.minimumWidth = (DeviceInfoSharedPref.getDeviceWidth() - dpToPx(48, context)) / 3 - dpToPx(1, context)
        // Fixed 48dp height for the single-line case; renderItem replaces these params when a
        // description is present. Example for the minimum width above: a 1080px-wide device at
        // density 3 gives (1080 - 144) / 3 - 3 = 309px, using integer division.
        optionView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(48, context))
    }

    override fun renderItem(data: OptionPickerItem?) {
        data?.let {
            // A non-empty descriptionAttribute switches to the multi-line layout. Height wraps the
            // text with a 60dp floor, and the padding matches the 16dp/12dp that applyInvalidState
            // uses.
            if (!it.descriptionAttribute.isNullOrEmpty()) {
                // description 영역까지 표시되는 case
                optionView.isSingleLine = false
                optionView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                optionView.minimumHeight = dpToPx(60, context)
                SdpTextUtil.setTextAttributesWithOptions(optionView, it.descriptionAttribute, null, false, true)
                optionView.setPadding(
                    dpToPx(16, context), dpToPx(12, context),
                    dpToPx(16, context), dpToPx(12, context)
                )
                // This branch never calls applyInvalidState, so alpha and text color stay as they
                // were and only the background shows state. The invalid background is used only
                // when the option is both selected and either sold out or invalid, so an
                // unselected sold-out option keeps the valid background.
                view.isSelected = it.selected == true
                if (it.selected == true && (it.soldOut == true || it.invalid == true)) {
                    optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_invalid)
                } else {
                    optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_valid)
                }
            } else {
                optionView.text = StringUtil.nullToEmpty(it.valueName)
                // Sold-out and invalid options get the same styling, and it is applied before the
                // selected flag is set.
                applyInvalidState(it.soldOut == true || it.invalid == true)
                view.isSelected = it.selected == true
            }
        }
    }

    override fun createView(context: Context, viewGroup: ViewGroup): TextView {
        binding = ProductDetailViewItemTextOptionBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return binding.root
    }

    /**
     * Invalid options are dimmed to 41% opacity with fixed gray text. Valid ones get full opacity
     * and the fashion_text_option color state list, whose color can follow the view's state.
     * Padding is reset to 16dp horizontal and 12dp vertical in both cases.
     */
    override fun applyInvalidState(isInvalid: Boolean) {
        if (isInvalid) {
            optionView.alpha = 0.41F
            optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_invalid)
            optionView.setTextColor(WidgetUtil.parseColor("#bbbbbb"))
        } else {
            optionView.alpha = 1.0F
            optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_valid)
            optionView.setTextColor(ResourcesCompat.getColorStateList(context.resources, R.color.fashion_text_option, null))
        }

        optionView.setPadding(
            dpToPx(16, context), dpToPx(12, context),
            dpToPx(16, context), dpToPx(12, context)
        )
    }
}
