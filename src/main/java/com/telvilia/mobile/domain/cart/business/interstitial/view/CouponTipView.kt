/*
 * Renders a coupon tip card from a CouponTipVO. It shows styled value, timer and title text, a
 * progress bar for how far the current amount has reached toward the coupon threshold, and a
 * description line. bind is the entry point and calls both private helpers. Each helper
 * independently reads the threshold, falling back to DEFAULT_THRESHOLD, and the current amount.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.model.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.bindTextAttributes
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.formatPriceText
import com.telvilia.mobile.domain.cart.databinding.CartIntersitialCouponBinding

class CouponTipView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrSet, defStyle) {

    private val binding = CartIntersitialCouponBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The division is done in Float so small ratios don't truncate to 0. Example: null threshold
     * becomes 3000, current 1500 gives 1500/3000*100 = 50. A null current amount gives 0.
     */
    private fun calculateProgress(data: CouponTipVO): Int {
        val threshold = data.threshold ?: DEFAULT_THRESHOLD
        val currentAmount = data.toDisplayItem().getCurrentAmount()?.toInt() ?: 0
        return ((currentAmount.toFloat() / threshold) * PROGRESS_SCALE).toInt()
    }

    private fun updateDescription(data: CouponTipVO) {
        val threshold = data.threshold ?: DEFAULT_THRESHOLD
        val currentAmount = data.toDisplayItem().getCurrentAmount()?.toInt() ?: 0
        val isCompleted = data.toDisplayItem().isCompleted()
        // When complete, the description shows the coupon value with the "done" suffix. Otherwise
        // it shows the amount still needed with the "in process" suffix.
        val (suffix, descriptionText) = if (isCompleted) {
            context.getString(R.string.cart_coupon_desc_suffix_done) to data.couponValue.toString().formatPriceText(context)
        } else {
            // Threshold is a Long, so the result is a Long. For example, 3000 minus 1200 gives
            // 1800, which is then formatted as price text.
            val needCouponAmount = threshold - currentAmount
            context.getString(R.string.cart_coupon_desc_suffix_in_process) to needCouponAmount.toString().formatPriceText(context)
        }

        // The check icon is shown only for completed coupons and is fully removed otherwise.
        binding.checkIcon.visibility = if (isCompleted) VISIBLE else GONE
        binding.descriptionText.text = descriptionText
        binding.suffixText.text = suffix
    }

    fun bind(data: CouponTipVO, useDivider: Boolean) {
        binding.couponValue.bindTextAttributes(data.value)
        binding.timerDesc.bindTextAttributes(data.timeDesc)
        binding.title.bindTextAttributes(data.title)
        // Without a timer description, the title may use two lines. With one, the title is limited
        // to a single line.
        if (data.timeDesc == null) {
            binding.title.maxLines = 2
        } else {
            binding.title.maxLines = 1
        }
        binding.divider.visibility = if (useDivider) VISIBLE else GONE
        binding.progressBar.setProgress(calculateProgress(data))
        updateDescription(data)
    }

    companion object {
        /**
         * This threshold is used in both the progress and description calculations whenever the
         * data has none.
         */
        const val DEFAULT_THRESHOLD = 3000L
        const val PROGRESS_SCALE = 100
    }
}
