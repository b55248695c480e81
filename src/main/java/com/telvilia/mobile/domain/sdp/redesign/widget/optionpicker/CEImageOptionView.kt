/*
 * Renders an option as a card with an image, a name, a description and a help icon, sized to about
 * half the device width. renderItem takes one of two paths. Items without descriptionAttribute get
 * plain texts and an invalid style that greys the whole card. Items with descriptionAttribute get
 * styled description text, and their state is shown only through the background and the image
 * alpha. Construction inflates the binding through initView and createView, then overrides the
 * layout params and padding, so binding and optionView are ready before any bind.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.common.files.DeviceInfoSharedPref
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemCeImageOptionBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getColorStateListCompat

class CEImageOptionView(context: Context, parent: ViewGroup) : AbstractOptionView<ConstraintLayout>() {
    lateinit var binding: ProductDetailViewItemCeImageOptionBinding

    /**
     * Without a description, the name moves into the description view at 14sp and the name view is
     * hidden. With a description, both texts are shown and the description shrinks to 12sp. In
     * both branches, whether the texts are visible depends on valueName.
     */
    private fun bindTexts(data: OptionPickerItem) {
        if (data.description.isNullOrBlank()) {
            binding.valueName.visibility = View.GONE
            binding.description.text = data.valueName
            binding.description.isVisible = !data.valueName.isNullOrBlank()
            binding.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
        } else {
            binding.valueName.text = data.valueName
            binding.valueName.isVisible = !data.valueName.isNullOrBlank()
            binding.description.text = data.description
            binding.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            binding.description.isVisible = !data.valueName.isNullOrBlank()
        }
    }

    private fun bindImage(data: OptionPickerItem) {
        val imageView: ImageView = binding.optionImage
        // A null or blank URL hides the image; a non-blank URL is passed to
        // ProductDetailUtil.loadImage.
        if (data.image?.url.isNullOrBlank()) {
            imageView.setVisibility(View.GONE)
        } else {
            ProductDetailUtil.loadImage(imageView, data.image, null)
        }
    }

    /**
     * Called only for items that have descriptionAttribute. Only a selected item that is sold out
     * or invalid gets the invalid background and a 0.41 image alpha, so an unselected sold-out
     * item keeps the valid look on this path.
     */
    private fun bindState(data: OptionPickerItem) {
        optionView.minHeight = dpToPx(112, context)
        SdpTextUtil.bindTextAttributes(binding.description, data.descriptionAttribute, null, false, true)
        // The minimum height of 112dp and the description's text attributes are applied before the
        // selection check, so they hold whatever the state is.
        if (data.selected == true) {
            if (data.soldOut == true || data.invalid == true) {
                optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_invalid)
                binding.optionImage.setAlpha(0.41f)
            } else {
                optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_valid)
                binding.optionImage.setAlpha(1.0f)
            }
        } else {
            optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_valid)
            binding.optionImage.setAlpha(1.0f)
        }

    }

    override fun renderItem(data: OptionPickerItem?) {
        data?.let { dto ->
            bindImage(data)
            if (data.descriptionAttribute.isNullOrEmpty()) {
                bindTexts(data)
                // Sold out and invalid are treated the same; either flag being true turns on the
                // greyed style.
                val invalid = data.soldOut == true || data.invalid == true
                setInvalidStyle(invalid)
            } else {
                bindState(data)
            }
            // This flag makes AbstractOptionView.onClick ignore taps on the option that is already
            // selected.
            view.isSelected = data.selected == true
            ProductDetailUtil.bindImageButton(binding.rightIcon, data.helpInfo)
        }
    }

    override fun createView(context: Context, parent: ViewGroup): ConstraintLayout {
        // attachToRoot is false, so the parent is used only to resolve layout params.
        // CEOptionPickerItemView adds the root to its own option container.
        binding = ProductDetailViewItemCeImageOptionBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return binding.root
    }

    /**
     * Greys the whole card, not just the image, using 0.41 alpha on optionView and a disabled text
     * colour. Passing false restores full alpha and the option colour state list.
     */
    fun setInvalidStyle(onOff: Boolean) {

        if (onOff) {
            optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_invalid)
            optionView.setAlpha(0.41f)
            val disabledColor = WidgetUtil.parseColor("#bbbbbb")
            binding.valueName.setTextColor(disabledColor)
            binding.description.setTextColor(disabledColor)
        } else {
            optionView.setBackgroundResource(R.drawable.product_detail_selector_option_item_valid)
            optionView.setAlpha(1.0f)
            val colors = getColorStateListCompat(context, R.color.fashion_text_option)
            binding.valueName.setTextColor(colors)
            binding.description.setTextColor(colors)
        }
    }

    init {
        initView(context, parent)
        // The width is half of the device width minus 40dp, less 1dp. For example, a 400px screen
        // with dpToPx(40)=40 and dpToPx(1)=1 gives (400-40)/2-1 = 179px.
        optionView.layoutParams = ConstraintLayout.LayoutParams(
            (DeviceInfoSharedPref.getDeviceWidth() - dpToPx(40, context)) / 2 - dpToPx(1, context),
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val padding = dpToPx(8, context)
        optionView.setPadding(padding, padding, padding, dpToPx(16, context))
    }
}
