/*
 * Renders a coupon tip by copying the value, timer and title texts, sizing the title, toggling the
 * divider, and then filling a progress bar and a description line. bind chooses between two
 * parallel paths using the useStandardCurrency flag. The count path works on currentAmount,
 * threshold and couponValue and formats amounts with a won unit string. The standard path works on
 * the CouMoney fields and formatMoney. Each path derives its numbers from
 * data.toCouponDisplayItem(), called afresh at every use, and falls back to DEFAULT_THRESHOLD when
 * the data has no threshold.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toCouponDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.bindItems
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.formatNumber
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.useStandardCurrency
import com.telvilia.mobile.domain.cart.databinding.CartIntersitialCouponBinding
import com.telvilia.mobile.i18n.currency.coumoney.CouMoney
import com.telvilia.mobile.i18n.currency.coumoney.divideHalfUp
import com.telvilia.mobile.i18n.currency.coumoney.formatMoney
import com.telvilia.mobile.i18n.currency.coumoney.multiplyBy
import com.telvilia.mobile.i18n.currency.coumoney.subtract2
import com.telvilia.mobile.i18n.currency.coumoney.toCouMoney
import com.telvilia.mobile.i18n.currency.coumoney.toLong

class CouponTipView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the coupon layout becomes this FrameLayout's child as
     * soon as the view is constructed.
     */
    private val binding = CartIntersitialCouponBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // Total used whenever the data carries no threshold, in both the count path and the
        // CouMoney path.
        const val DEFAULT_THRESHOLD = 3000L
        // Multiplier that turns a 0..1 ratio into the progress bar's percent value.
        const val PROGRESS_SCALE = 100
    }

    fun bind(data: CouponTipVO, showDivider: Boolean) {
        bindItems(binding.couponValue, data.value)
        bindItems(binding.timerDesc, data.timeDesc)
        bindItems(binding.title, data.title)
        // The title may wrap to two lines only when there is no timer text.
        if (data.timeDesc == null) {
            binding.title.maxLines = 2
        } else {
            binding.title.maxLines = 1
        }
        binding.divider.isVisible = showDivider
        // Progress and description must come from the same path, so both calls sit inside one
        // branch of the flag.
        if (useStandardCurrency) {
            binding.thresholdProgress.progress = calculateStdProgressPercent(data)
            updateMoneyText(data)
        } else {
            binding.thresholdProgress.progress = calculateProgressPercent(data)
            updateCountText(data)
        }
    }

    /**
     * Divides the current amount by the threshold and truncates the result to an Int percent. For
     * example, current 1500 with no threshold gives 1500 / 3000f = 0.5, times 100 = 50. A missing
     * current amount counts as 0, and there is no clamp, so an amount above the threshold yields
     * more than 100.
     */
    private fun calculateProgressPercent(data: CouponTipVO): Int {
        val threshold = data.toCouponDisplayItem().currentAmount?.toInt() ?: 0
        val total = data.threshold ?: DEFAULT_THRESHOLD
        return ((threshold/total.toFloat()) * PROGRESS_SCALE).toInt()
    }

    /**
     * CouMoney version: divides the current amount by the total's amount() with half-up rounding,
     * scales by PROGRESS_SCALE and narrows the result through Long to Int. Missing values fall
     * back to CouMoney.DEFAULT and to DEFAULT_THRESHOLD converted with toCouMoney.
     */
    private fun calculateStdProgressPercent(data: CouponTipVO): Int {
        val threshold = data.toCouponDisplayItem().currentAmountStd ?: CouMoney.DEFAULT
        val total = data.thresholdStd ?: DEFAULT_THRESHOLD.toCouMoney()
        return threshold.divideHalfUp(total.amount()).multiplyBy(PROGRESS_SCALE.toLong()).toLong().toInt()
    }

    private fun updateCountText(data: CouponTipVO) {
        val threshold = data.toCouponDisplayItem().currentAmount?.toInt() ?: 0
        val total = data.threshold ?: DEFAULT_THRESHOLD
        val spannableString: CharSequence
        val suffix: CharSequence
        // Once the threshold is reached, the line shows the coupon value, a done suffix and the
        // start icon. Otherwise it shows the remaining amount inside a formatted sentence, with no
        // suffix and no icon.
        if (data.toCouponDisplayItem().isThresholdReached) {
            // 구간완료
            val suffixDone = context.getString(R.string.cart_coupon_desc_suffix_done)
            // A missing coupon value is shown as 0.
            val value = data.couponValue ?: 0L
            val priceUnit = context.getString(R.string.format_price_currency_won)
            spannableString = formatNumber(value, priceUnit)
            suffix = suffixDone
            binding.descStartIcon.visibility = View.VISIBLE
        } else {
            // 구간진행중
            val priceUnit = context.getString(R.string.format_price_currency_won)
            val suffixFormat = context.getString(R.string.cart_coupon_desc_suffix_in_process_format)
            // Remaining amount is the threshold minus the current amount, for example 3000 - 1200
            // = 1800, formatted with the won unit.
            val priceString = formatNumber(total - threshold, priceUnit)
            val formatString = String.format(suffixFormat, priceString)
            spannableString = SpannableString(formatString).apply {
                // Bolds the first occurrence of the price text within the formatted sentence, so
                // the span covers just the amount.
                val start = indexOf(priceString)
                val end = start + priceString.length
                val styleSpan = StyleSpan(Typeface.BOLD)
                setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            suffix = ""
            // The typeface is reset to normal only here; the reached branch leaves it as it was.
            binding.descContent.setTypeface(null, Typeface.NORMAL)
            binding.descStartIcon.visibility = View.GONE
        }
        binding.descContent.text = spannableString
        binding.descSuffix.text = suffix
    }

    /**
     * Mirrors updateCountText with CouMoney values. The remaining amount comes from subtract2, and
     * both amounts are rendered with formatMoney rather than the won string resource.
     */
    private fun updateMoneyText(data: CouponTipVO) {
        val threshold = data.toCouponDisplayItem().currentAmountStd ?: CouMoney.DEFAULT
        val total = data.thresholdStd ?: DEFAULT_THRESHOLD.toCouMoney()
        val spannableString: CharSequence
        val suffix: CharSequence
        if (data.toCouponDisplayItem().isThresholdReached) {
            // 구간완료
            val suffixDone = context.getString(R.string.cart_coupon_desc_suffix_done)
            val value = data.couponValueStd ?: CouMoney.DEFAULT
            spannableString = value.formatMoney()
            suffix = suffixDone
            binding.descStartIcon.visibility = View.VISIBLE
        } else {
            // 구간진행중
            val suffixFormat = context.getString(R.string.cart_coupon_desc_suffix_in_process_format)
            val priceString = total.subtract2(threshold).formatMoney()
            val formatString = String.format(suffixFormat, priceString)
            spannableString = SpannableString(formatString).apply {
                val start = indexOf(priceString)
                val end = start + priceString.length
                val styleSpan = StyleSpan(Typeface.BOLD)
                setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            suffix = ""
            binding.descContent.setTypeface(null, Typeface.NORMAL)
            binding.descStartIcon.visibility = View.GONE
        }
        // Text and suffix are both set on every bind, so an in-progress bind clears a done suffix
        // left by an earlier bind.
        binding.descContent.text = spannableString
        binding.descSuffix.text = suffix
    }
}
