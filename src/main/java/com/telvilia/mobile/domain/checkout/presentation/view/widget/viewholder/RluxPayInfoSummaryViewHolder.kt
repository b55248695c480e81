/*
 * Binds the pay-info summary row through view binding: title, total value and cash icon come from
 * CheckoutPayInfoSummaryV2, and optional template padding in dp is applied to the root view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import com.telvilia.mobile.domain.checkout.databinding.RluxCheckoutViewItemPayinfoSummaryBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoSummaryV2
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.order.view.util.setPaddingDp

class RluxPayInfoSummaryViewHolder(private val binding: RluxCheckoutViewItemPayinfoSummaryBinding) :
    PayInfoSubItemViewHolder(binding.root, "CHECKOUT_PAYINFO_SUMMARY_V2") {

    fun bind(data: CheckoutPayInfoSummaryV2) {
        CheckoutUIUtils.setTextAttributes(binding.totalPriceTitle, data.titleName)
        CheckoutUIUtils.setTextAttributes(binding.totalPriceValue, data.value)
        CheckoutUIUtils.setImage(binding.cashIcon, data.valuePrefixIcon)

        // Padding is applied only when both templateStyle and its padding are present. Otherwise
        // the root keeps whatever padding it already has, including padding set during an earlier
        // bind.
        data.templateStyle?.let { templateStyle ->
            templateStyle.padding?.let { padding ->
                binding.root.setPaddingDp(padding.left.toInt(), padding.top.toInt(), padding.right.toInt(), padding.bottom.toInt())
            }
        }
    }
}
