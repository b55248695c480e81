/*
 * Renders a quick add-to-cart button from an inflated layout that holds a label text and a
 * quantity badge, and updates both from cart state. bind stores the button data, sets the initial
 * label and sets the click listener. Later updateAddToCartState calls pick the enabled or disabled
 * text expression from that stored data, so calls made before bind set no text. The enabled state
 * goes through super.setEnabled and is left unchanged while loading.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessShadowAddToCartButtonVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewShadowAddToCartButtonBinding
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BaseQuickAddToCartView
import com.telvilia.mobile.rds.extension.util.setTextExpression
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show
import kotlin.math.min

class ShadowAddToCartButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseQuickAddToCartView(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's child views directly to this
     * view.
     */
    private val binding = ViewShadowAddToCartButtonBinding.inflate(LayoutInflater.from(context), this)
    private var buttonData: BusinessShadowAddToCartButtonVO? = null

    override fun updateAddToCartState(cartData: ListAddToCartVO?, showQuantity: Boolean, isLoading: Boolean) {
        updateState(cartData, showQuantity, isLoading, null)
    }

    private fun updateState(cartData: ListAddToCartVO?, showQuantity: Boolean, isLoading: Boolean, maximumCount: Int?) {
        if (cartData != null) {
            // The badge shows only for a positive quantity when showQuantity is set. With
            // maxQuantity 10 and currentQuantity 12 it reads 10, and with maxQuantity 0 it shows
            // the raw count.
            if (cartData.currentQuantity > 0 && showQuantity) {
                val quantity = if (cartData.maxQuantity > 0)
                    min(cartData.maxQuantity, cartData.currentQuantity) else cartData.currentQuantity

                binding.labelOfAddToCartQuantity.setText(quantity.toString())
                binding.labelOfAddToCartQuantity.show()
            } else {
                binding.labelOfAddToCartQuantity.hide()
            }

            // Being at or above maxQuantity disables, so maxQuantity 0 disables even an empty
            // cart; otherwise cartData.enabled decides both the text and the badge state.
            val enabled = if (cartData.currentQuantity >= cartData.maxQuantity) false else cartData.enabled
            val text = when {
                enabled -> buttonData?.textExpression
                else -> buttonData?.disableTextExpression
            }

            binding.addToCartText.setTextExpression(text)

            binding.labelOfAddToCartQuantity.isEnabled = enabled
            if (!isLoading) {
                super.setEnabled(enabled)
            }

            // A given count overrides the values above once it is reached: the disabled text is
            // shown, the badge shows the count itself, and the view is disabled unless loading.
            if (maximumCount != null) {
                if (cartData.currentQuantity >= maximumCount) {
                    binding.addToCartText.setTextExpression(buttonData?.disableTextExpression)
                    binding.labelOfAddToCartQuantity.setText(maximumCount.toString())
                    binding.labelOfAddToCartQuantity.isEnabled = false
                    binding.labelOfAddToCartQuantity.isEnabled = false
                    if (!isLoading) {
                        super.setEnabled(false)
                    }
                }
            }
        } else {
            // Without cart data, the default text is restored and the badge is set INVISIBLE, so
            // it still takes up its space in the layout.
            binding.addToCartText.setTextExpression(buttonData?.textExpression)
            binding.labelOfAddToCartQuantity.visibility = INVISIBLE
            binding.labelOfAddToCartQuantity.isEnabled = true
            binding.labelOfAddToCartQuantity.isEnabled = true
            if (!isLoading) {
                super.setEnabled(true)
            }
        }

        setTag(R.id.logging_key, "ctaGroup")
        setTag(R.id.logging_value, "QATC")
    }

    fun bind(data: BusinessShadowAddToCartButtonVO, onClickListener: OnClickListener) {
        buttonData = data
        // Only the enabled text is applied here; the badge and the enabled state wait for the next
        // updateAddToCartState call.
        this.bindText(data = data)
        setOnClickListener(onClickListener)
    }

    private fun bindText(data: BusinessShadowAddToCartButtonVO) {
        binding.addToCartText.setTextExpression(data.textExpression)
    }
}
