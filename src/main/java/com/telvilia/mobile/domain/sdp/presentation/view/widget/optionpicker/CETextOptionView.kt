/*
 * Renders one picker option as a text chip in one of two modes, chosen per item. When the item
 * carries a description attribute, the chip becomes a multi-line, wrap-height box filled with
 * spannable text; otherwise it shows the plain value name and its sold-out or invalid state. The
 * constructor calls setupView before touching the option view, and binding is assigned only inside
 * createOptionView, so binding must not be read before that has run. bindItem and setStatus
 * restyle the same TextView in place, so the last call decides its look.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemTextOptionBinding
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels

internal class CETextOptionView(context: Context, parent: ViewGroup)
    : AbstractOptionView<TextView>() {

    lateinit var binding: ProductDetailViewItemTextOptionBinding

    init {
        setupView(context, parent)
        // Worked example: a 1080px-wide screen at density 3 gives (1080 - 144) / 3 - 3 = 309px,
        // and integer division drops any remainder. Height starts fixed at 48dp, which bindItem
        // replaces with wrap content for description items.
        requireOptionView().apply {
            // Three options per row, minus 48dp of horizontal space and 1dp per option
            minimumWidth = (DisplayMetricsProvider.getScreenWidth(context) -
                    48.dpToPixels(context)) / 3 - 1.dpToPixels(context)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 48.dpToPixels(context)
            )
        }
    }

    override fun bindItem(item: OptionPickerItem?) {
        // A null item leaves the view exactly as the constructor set it.
        item?.let {
            if (!item.descriptionAttribute.isNullOrEmpty()) {
                // Description items drop the single-line limit and the fixed 48dp height so longer
                // spanned text can grow, but they keep a height of at least 60dp.
                requireOptionView().apply {
                    isSingleLine = false
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    minimumHeight = 60.dpToPixels(requireContext())
                }

                SdpTextUtil.setSpannableText(
                    requireOptionView(),
                    item.descriptionAttribute,
                    null,
                    false,
                    true
                )
                val horizontal =
                    16.dpToPixels(requireContext())
                val vertical =
                    12.dpToPixels(requireContext())

                // This is the same 16dp by 12dp padding that setStatus applies, so both branches
                // end with equal insets.
                requireOptionView().apply {
                    setPadding(
                        horizontal,
                        vertical,
                        horizontal,
                        vertical
                    )
                }
                // In this branch the invalid background shows only for a selected item that is
                // sold out or invalid. An unselected sold-out item keeps the valid background, and
                // unlike setStatus, alpha and text colour are not changed here.
                view.isSelected = item.selected == true
                if (item.selected == true) {
                    if (item.soldOut == true || item.invalid == true) {
                        requireOptionView().setBackgroundResource(
                            R.drawable.product_detail_selector_option_item_invalid
                        )
                    } else {
                        requireOptionView().setBackgroundResource(
                            R.drawable.product_detail_selector_option_item_valid
                        )
                    }
                } else {
                    requireOptionView().setBackgroundResource(
                        R.drawable.product_detail_selector_option_item_valid
                    )
                }
            } else {
                // In the plain branch a null valueName becomes empty text, and only a soldOut or
                // invalid of true, not null, marks the chip invalid.
                requireOptionView().text = StringUtil.nullToEmpty(item.valueName)
                setStatus(item.soldOut == true || item.invalid == true)
                view.isSelected = item.selected == true
            }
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

    /**
     * Dims the chip to 41% opacity with grey text when invalid, otherwise restores full opacity
     * and the colour state list; padding is reset in both cases.
     */
    override fun setStatus(invalid: Boolean) {
        if (invalid) {
            requireOptionView().alpha = 0.41F
            requireOptionView().setBackgroundResource(
                R.drawable.product_detail_selector_option_item_invalid
            )
            requireOptionView().setTextColor(WidgetUtil.parseColor("#bbbbbb"))
        } else {
            requireOptionView().alpha = 1F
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
        // At density 3 these come to 48px left and right and 36px top and bottom.
        val horizontal =
            16.dpToPixels(requireContext())
        val vertical =
            12.dpToPixels(requireContext())

        requireOptionView().apply {
            setPadding(
                horizontal,
                vertical,
                horizontal,
                vertical
            )
        }
    }
}
