/*
 * Shows the bottom summary bar for a bundle set: prices, shipping fee, delivery-date text, a
 * quantity picker and a WOW benefit nudge box. bindData fills every part from the summary, nudge
 * and quantity objects, then wires the picker and the nudge to the caller's
 * OnBundleSetTotalInfoListener. Quantity changes go straight to the listener. A plus press that
 * would pass the maximum is blocked and reported with the limit message. A nudge click opens its
 * scheme URL and then tells the listener.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetHandlebarTotalInfoBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleQuantityVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarSummaryVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleWowBenefitNudgeVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.QuantityPicker
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class BundleSetHandleBarTotalInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: SdpViewBundleSetHandlebarTotalInfoBinding =
        SdpViewBundleSetHandlebarTotalInfoBinding.inflate(LayoutInflater.from(context), this, true)

    interface OnBundleSetTotalInfoListener {

        /**
         * 구매수량변경
         *
         * @param quantity 수량
         */
        fun onQuantityValueChange(quantity: Int)

        /**
         * 수량 한도 초과 시
         *
         * @param message 메시지
         */
        fun showExceedQuantityLimitTip(message: CharSequence)

        /**
         * WOW 혜택 유도 구매 영역 클릭 시
         */
        fun onWowNudgeClick()
    }

    fun bindData(
        summary: BundleSetHandleBarSummaryVO,
        wowNudgeVO: BundleWowBenefitNudgeVO?,
        value: Int,
        quantityVO: BundleQuantityVO?,
        callback: OnBundleSetTotalInfoListener
    ) {
        // With no quantityVO or no maxCount, the cap becomes Int.MAX_VALUE, so the plus-button
        // check below never blocks a step.
        val maxCount = quantityVO?.maxCount ?: Int.MAX_VALUE

        SdpTextUtil.setPlainText(binding.originalPrice, summary.prices?.anchorPrice)
        // The price view is shown only when prices exist, and it gets the delivery badge drawn
        // next to the price.
        summary.prices?.let { prices ->
            binding.priceView.visibility = VISIBLE
            binding.priceView.bindPrice(prices, summary.deliveryBadge)
        } ?: run {
            binding.priceView.visibility = GONE
        }

        SdpTextUtil.setPlainText(binding.shippingFee, summary.shippingFee)
        // With font scaling on, SP makes the 14 size follow the user's font scale. Otherwise DIP
        // keeps it fixed at 14 regardless of that setting.
        if (FontScaleInfoProvider.isFontScaleEnabled(context)) {
            binding.shippingFee.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            binding.shippingFee.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        SdpTextUtil.setPlainText(binding.pddText, summary.deliveryDateDescriptions)
        // If the delivery-date text ended up GONE while the price view is visible, it is switched
        // to INVISIBLE so it still keeps its space in the layout.
        if (binding.priceView.visibility == VISIBLE && binding.pddText.visibility == GONE) {
            binding.pddText.visibility = INVISIBLE
        }

        binding.quantityPicker.value = value
        // The converter only changes how a number is shown, for example value 3 with unit "set"
        // shows as "3set". The picker's own value stays an Int.
        binding.quantityPicker.setDisplayValueConverter { quantity ->
            formatQuantity(quantityVO, quantity)
        }

        // WOW 혜택 유도 구매
        val messageBoxVO = MessageBoxVO(
            type = "ICON",
            icon = wowNudgeVO?.badge,
            title = wowNudgeVO?.title,
            background = wowNudgeVO?.style?.background,
            schemeUrl = wowNudgeVO?.schemeUrl
        )
        MessageBoxUtil.bindMessageBoxFull(binding.wowBenefitNudge, messageBoxVO, false)
        binding.wowBenefitNudge.setEndIcon(
            context.getDrawableSafely(R.drawable.rds_ic_arrow_right_outline)
        )
        // The badge size is applied only when both width and height are positive, converted from
        // dp to pixels.
        wowNudgeVO?.badge?.let { frontImageVO ->
            if (frontImageVO.width > 0 && frontImageVO.height > 0) {
                binding.wowBenefitNudge.setIconSize(
                    frontImageVO.width.dpToPixels(context),
                    frontImageVO.height.dpToPixels(context)
                )
            }
        }
        // The click handler is attached only when a scheme URL exists.
        wowNudgeVO?.schemeUrl?.let { schemeUrl ->
            ClickHookDispatcher.setOnClickListener(binding.wowBenefitNudge) {
                handleWowNudgeClick(context, schemeUrl, callback, it)
            }
        }

        binding.quantityPicker.setListener(object : QuantityPicker.QuantityPickerListener {
            override fun onQuantityValueChange(quantityPicker: QuantityPicker, newValue: Int) {
                callback.onQuantityValueChange(newValue)
            }

            override fun onInterceptPlusButtonClick(
                quantityPicker: QuantityPicker,
                currentValue: Int,
                nextValue: Int
            ): Boolean {
                // Returning true consumes the plus press, so the value does not advance. For
                // example, with maxCount 5, going from 5 to 6 is blocked. The tip is shown only if
                // a limit message exists; otherwise the press is blocked silently.
                if (nextValue > maxCount) {
                    quantityVO?.quantityLimitMessage?.let(callback::showExceedQuantityLimitTip)
                    return true
                }
                return false
            }
        })
    }

    /**
     * Looks up the scheme handler through ModuleManager and casts it to SchemeHandler. It opens
     * the URL first and only then notifies the listener.
     */
    private fun handleWowNudgeClick(
        context: Context,
        schemeUrl: String,
        callback: OnBundleSetTotalInfoListener,
        view: View
    ) {
        (ModuleManager.getModule(CommonModule.SCHEME_HANDLER) as SchemeHandler).handleUrl(context, schemeUrl)
        callback.onWowNudgeClick()
    }

    companion object {
        /**
         * If quantityVO or its unit is null, the unit is an empty string, so 3 becomes "3".
         */
        private fun formatQuantity(quantityVO: BundleQuantityVO?, value: Int): String {
            val unit = quantityVO?.unit.orEmpty()
            return "$value$unit"
        }
    }
}
