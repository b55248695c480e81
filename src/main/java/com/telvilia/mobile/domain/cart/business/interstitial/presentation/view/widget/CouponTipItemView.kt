/*
 * Renders one coupon tip card. bind fills the label, value, timer and title rows, then uses the
 * useStandardCurrency flag to pick a point-based path or a standard-currency path. Each path
 * writes the description text, suffix and start icon, then sets the progress bar to a percentage
 * of the coupon threshold. updateWidth sizes the inner card from the screen width and does not
 * depend on bind. The description icon loads asynchronously, and a nested listener applies it with
 * an optional tint.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.bindItems
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.formatNumber
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.useStandardCurrency
import com.telvilia.mobile.domain.cart.databinding.CartInterstitialItemCouponTipBinding
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpPixels
import com.telvilia.mobile.foundation.util.view.viewToPixels
import com.telvilia.mobile.i18n.currency.coumoney.CouMoney
import com.telvilia.mobile.i18n.currency.coumoney.divideHalfUp
import com.telvilia.mobile.i18n.currency.coumoney.formatMoney
import com.telvilia.mobile.i18n.currency.coumoney.multiplyBy
import com.telvilia.mobile.i18n.currency.coumoney.subtract2
import com.telvilia.mobile.i18n.currency.coumoney.toCouMoney
import com.telvilia.mobile.i18n.currency.coumoney.toLong
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.tint

class CouponTipItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = CartInterstitialItemCouponTipBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Truncates current over threshold times PROGRESS_SCALE to an Int. A missing current amount
     * counts as 0 and a missing threshold as DEFAULT_THRESHOLD. Example: current 1500 with a null
     * threshold gives 1500 / 3000f * 100 = 50. A current amount above the threshold gives a value
     * over 100.
     */
    private val CouponTipVO.progressPercent: Int
        get() {
            val current = this.toDisplayItem().currentAmount()?.toInt() ?: 0
            val threshold = this.threshold ?: DEFAULT_THRESHOLD
            return (current / threshold.toFloat() * PROGRESS_SCALE).toInt()
        }

    /**
     * Divides current money by the threshold amount with half-up rounding first, and only then
     * scales by PROGRESS_SCALE. A missing current value falls back to CouMoney.DEFAULT, and a
     * missing thresholdStd falls back to DEFAULT_THRESHOLD converted with toCouMoney.
     */
    private val CouponTipVO.moneyProgressPercent: Int
        get() {
            val current = this.toDisplayItem().currentMoney() ?: CouMoney.DEFAULT
            val threshold = this.thresholdStd ?: DEFAULT_THRESHOLD.toCouMoney()
            return current.divideHalfUp(threshold.amount()).multiplyBy(PROGRESS_SCALE.toLong()).toLong().toInt()
        }

    /**
     * A null attribute leaves the view's earlier text and style in place. The size is applied in
     * dip units, and isBold chooses between the bold and normal typeface.
     */
    private fun bindTextAttribute(view: TextView, vo: TextAttributeVO?) {
        vo?.let {
            view.text = it.text
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.size)
            view.setTextColor(it.color.parseColorOrDefault())
            view.setTypeface(null, if (it.isBold) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Checks the cases in a fixed order: done, then threshold met, then in progress. Done wins
     * when both flags are true. In progress, the remaining amount is formatted with the won
     * currency string, placed into the format string, and shown in bold.
     */
    private fun bindPointDescription(vo: CouponTipVO) {
        val now = vo.toDisplayItem().currentAmount()?.toInt() ?: 0
        val threshold = vo.threshold ?: DEFAULT_THRESHOLD

        val descContent: CharSequence
        val descriptionSuffix: String?
        when {
            vo.toDisplayItem().isDone -> {
                // the first word is shown as the suffix, the rest as the description
                val str = context.getString(R.string.cart_coupon_desc_suffix_done).split(" ")
                descriptionSuffix = str.first()
                descContent = str.drop(1).joinToString(" ")
            }
            vo.toDisplayItem().isMeetThreshold -> {
                descriptionSuffix = context.getString(R.string.cart_coupon_desc_suffix_meet_threshold)
                // The empty content makes the block below hide descContent and show only the
                // suffix.
                descContent = ""
            }
            else -> {
                val priceCurrencyWon = context.getString(R.string.format_price_currency_won)
                val format = context.getString(R.string.cart_coupon_desc_suffix_in_process_format)
                // Remaining amount is threshold minus current. Example: threshold 3000 and current
                // 1200 format 1800.
                val price = formatNumber(threshold - now, priceCurrencyWon)
                val money = String.format(format, price)
                val spannable = SpannableString(money).apply {
                    // The bold span covers the first occurrence of the formatted price inside the
                    // full sentence.
                    val index = indexOf(price)
                    val length = price.length
                    setSpan(StyleSpan(Typeface.BOLD), index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Resetting to normal means the only bold text is the span on the price.
                binding.descContent.setTypeface(null, Typeface.NORMAL)
                descContent = spannable
                descriptionSuffix = ""
            }
        }

        val descStartIcon = vo.toDisplayItem().descriptionIcon()
        setDescriptionIcon(descStartIcon)

        // Empty content hides the view rather than showing a blank line. Its previous text is not
        // cleared.
        if (descContent.isNotEmpty()) {
            binding.descContent.text = descContent
            binding.descContent.visibility = View.VISIBLE
        } else {
            binding.descContent.visibility = View.GONE
        }

        // The suffix is always written, and it is the empty string in the in-progress case.
        binding.descSuffix.text = descriptionSuffix
    }

    /**
     * Follows the same three cases and order as bindPointDescription. Here the remaining amount
     * comes from CouMoney subtraction and formatMoney, with no separate currency string.
     */
    private fun bindMoneyDescription(vo: CouponTipVO) {
        val now = vo.toDisplayItem().currentMoney() ?: CouMoney.DEFAULT
        val thresholdStd = vo.thresholdStd ?: DEFAULT_THRESHOLD.toCouMoney()

        val descContent: CharSequence
        val descriptionSuffix: String?
        when {
            vo.toDisplayItem().isDone -> {
                // the first word is shown as the suffix, the rest as the description
                val str = context.getString(R.string.cart_coupon_desc_suffix_done).split(" ")
                descriptionSuffix = str.first()
                descContent = str.drop(1).joinToString(" ")
            }
            vo.toDisplayItem().isMeetThreshold -> {
                descriptionSuffix = context.getString(R.string.cart_coupon_desc_suffix_meet_threshold)
                descContent = ""
            }
            else -> {
                val format = context.getString(R.string.cart_coupon_desc_suffix_in_process_format)
                // Remaining money is thresholdStd minus current, each taken from its fallback when
                // missing.
                val price = thresholdStd.subtract2(now).formatMoney()
                val money = String.format(format, price)
                val spannable = SpannableString(money).apply {
                    val index = indexOf(price)
                    val length = price.length
                    setSpan(StyleSpan(Typeface.BOLD), index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                binding.descContent.setTypeface(null, Typeface.NORMAL)
                descContent = spannable
                descriptionSuffix = ""
            }
        }

        val descStartIcon = vo.toDisplayItem().descriptionIcon()
        setDescriptionIcon(descStartIcon)

        if (descContent.isNotEmpty()) {
            binding.descContent.text = descContent
            binding.descContent.visibility = View.VISIBLE
        } else {
            binding.descContent.visibility = View.GONE
        }

        binding.descSuffix.text = descriptionSuffix
    }

    /**
     * Hiding the icon first means a null icon leaves it gone even if an earlier bind showed one.
     * When an icon is given, the view becomes visible right away, before the bitmap arrives. Its
     * width and height are converted from dp for the request.
     */
    private fun setDescriptionIcon(descStartIcon: ImageVO?) {
        binding.descStartIcon.visibility = View.GONE
        descStartIcon?.let { iconVO ->
            ImageLoader.requesterFromContext(context)
                    .load(iconVO.url)
                    .size(iconVO.width.dpPixels(context), iconVO.height.dpPixels(context))
                    .into(ImageDownLoadAndApplyTint(binding.descStartIcon, iconVO.tintColor))
            binding.descStartIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Card width is the screen width minus a side margin of 32 when expanded or 52 otherwise, in
     * viewToPixels units. The expanded state therefore gets the wider card.
     */
    fun updateWidth(isExpanded: Boolean) {
        with(binding.couponTip) {
            val deviceWidth = DeviceInfoUtil.getScreenWidth(context)
            val marginWidth = if (isExpanded) viewToPixels(32) else viewToPixels(52)
            layoutParams.width = deviceWidth - marginWidth
        }
    }

    /**
     * Only the first element of the value and valueUnit lists is shown.
     */
    fun bind(data: CouponTipVO) {
        binding.couponLabel.bindItems(data.couponLabel)

        bindTextAttribute(binding.couponValue, data.value?.firstOrNull())
        bindTextAttribute(binding.couponValueUnit, data.valueUnit?.firstOrNull())

        binding.timerDesc.bindItems(data.timeDesc)
        binding.title.bindItems(data.title)

        // The choice here decides both the description path and the progress computation, so the
        // two always use the same kind of amounts.
        if (useStandardCurrency) {
            bindMoneyDescription(data)
            binding.progress.setProgress(data.moneyProgressPercent)
        } else {
            bindPointDescription(data)
            binding.progress.setProgress(data.progressPercent)
        }
    }

    /**
     * A null bitmap is ignored and the previous image stays. With a tint color, the bitmap is
     * wrapped in a BitmapDrawable and tinted using WidgetUtil.parseColor with tintMode, which
     * defaults to 0 and is not passed by setDescriptionIcon.
     */
    private class ImageDownLoadAndApplyTint (
        private val imageView: ImageView,
        private val tintColor: String?,
        private val tintMode: Int = 0
    ): ImageDownLoadBitmapListener{
        override fun onDownloadCompleted(bitmap: Bitmap?) {
            bitmap ?: return
            if (tintColor != null)
                imageView.setImageDrawable(BitmapDrawable(imageView.resources, bitmap).tint(WidgetUtil.parseColor(tintColor, tintMode)))
            else
                imageView.setImageBitmap(bitmap)
        }
    }

    companion object {
        /**
         * DEFAULT_THRESHOLD replaces a null threshold or thresholdStd, and PROGRESS_SCALE turns a
         * fraction into a percentage.
         */
        const val DEFAULT_THRESHOLD = 3000L
        const val PROGRESS_SCALE = 100
    }
}
