/*
 * Fills a checkout payment summary row from a CheckoutPayInfoSummaryV2 with title and value text,
 * a prefix icon, optional padding from the template style, and the title and value margins.
 * bindData writes to the same bound views on every call, so each call replaces what the previous
 * item set for these fields. The item's event models are logged only after all views are bound.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemPayinfoSummaryV2Binding
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoSummaryV2
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.order.view.util.setPaddingDp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext

class PayInfoSummaryV2ViewHolder(private val binding: CheckoutViewItemPayinfoSummaryV2Binding) : PayInfoSubItemViewHolder(binding.root, "CHECKOUT_PAYINFO_SUMMARY_V2") {

    fun bindData(payInfoSummaryV2: CheckoutPayInfoSummaryV2) {

        // With a large font scale the title is stretched only up to the cash icon
        if (FontScaleInfoProvider.isLargeFontScale(getItemContext())) {
            (binding.totalPriceTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Zero width under ConstraintLayout means match constraints. With the end
                // constraint, the title wraps within the space before the cash icon instead of
                // growing past it.
                width = 0
                endToStart = R.id.cash_icon
                // Assigning the params back is what makes the view request a new layout; changing
                // the object alone does not.
                binding.totalPriceTitle.layoutParams = this
            }
        }

        CheckoutUIUtils.setTextAttributes(binding.totalPriceTitle, payInfoSummaryV2.titleName)

        CheckoutUIUtils.setTextAttributes(binding.totalPriceValue, payInfoSummaryV2.value)

        CheckoutUIUtils.setImage(binding.cashIcon, payInfoSummaryV2.valuePrefixIcon)

        // Padding is applied only when both templateStyle and padding exist. toInt truncates, so a
        // left value of 12.7 is passed as 12.
        payInfoSummaryV2.templateStyle?.padding?.let {
            binding.root.setPaddingDp(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
        }

        // Both branches set the margins, so a reused holder does not keep a previous item's
        // values. removeNativeSpace sets both margins to 0; otherwise the title gets 4 dp on top
        // and the value gets 8 dp on the right, converted with the item context.
        if (payInfoSummaryV2.removeNativeSpace) {
            (binding.totalPriceTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = 0
                binding.totalPriceTitle.layoutParams = it
            }
            (binding.totalPriceValue.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.rightMargin = 0
                binding.totalPriceValue.layoutParams = it
            }
        } else {
            (binding.totalPriceTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = 4.dpToPixels(getItemContext())
                binding.totalPriceTitle.layoutParams = it
            }
            (binding.totalPriceValue.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.rightMargin = 8.dpToPixels(getItemContext())
                binding.totalPriceValue.layoutParams = it
            }
        }

        CheckoutUtils.logEventModels(payInfoSummaryV2.loggings)
    }
}
