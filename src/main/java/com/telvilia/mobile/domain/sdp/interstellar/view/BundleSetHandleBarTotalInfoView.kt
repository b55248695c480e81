/*
 * Renders the total-info part of a bundle-set handle bar: price block, shipping fee, delivery
 * date, quantity picker and a benefit message box. The binding is inflated once at construction,
 * and bindData fills every part from a summary, an optional nudge and optional quantity settings.
 * User actions go back only through OnBundleSetTotalInfoListener: the picker listener reports
 * quantity changes and limit messages, and a tap on the message box opens its scheme URL before
 * reporting the tap.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleQuantityVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarSummaryVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleWowBenefitNudgeVO
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetHandlebarTotalInfoBinding
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.QuantityPicker
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.units.IconType

class BundleSetHandleBarTotalInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var binding: SdpViewBundleSetHandlebarTotalInfoBinding

    init {
        // Passing this as parent with attachToParent true adds the inflated layout straight into
        // this ConstraintLayout.
        binding = SdpViewBundleSetHandlebarTotalInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @Suppress("LongMethod", "NestedBlockDepth")
    fun bindData(
        summary: BundleSetHandleBarSummaryVO,
        wowBenefitNudge: BundleWowBenefitNudgeVO?,
        quantity: Int,
        quantityVO: BundleQuantityVO?,
        callback: OnBundleSetTotalInfoListener,
    ) {
        // With no quantity settings the cap is Int.MAX_VALUE, so the picker check below never
        // blocks an increase.
        val maxCount = quantityVO?.maxCount ?: Int.MAX_VALUE

        SdpTextUtil.setTextAttributes(binding.sellingPrice, summary.prices?.anchorPrice)

        // A null prices object hides the whole price view; otherwise the prices and the delivery
        // badge go to it together.
        when (val deliveryBadgeMessage = summary.prices) {
            null -> {
                binding.productPriceView.isVisible = false
            }

            else -> {
                binding.productPriceView.isVisible = true

                binding.productPriceView.setPriceInfo(
                    priceVo = deliveryBadgeMessage,
                    deliveryBadgeVO = summary.deliveryBadge,
                )
            }
        }

        SdpTextUtil.setTextAttributes(binding.shippingFee, summary.shippingFee)
        SdpTextUtil.setTextAttributes(binding.destination, summary.deliveryDateDescriptions)

        // Keeps the space of the delivery date text while the price view is shown
        if (binding.productPriceView.isVisible && !binding.destination.isVisible) {
            binding.destination.visibility = INVISIBLE
        }

        binding.quantityPicker.setValue(quantity)

        // Appends the optional unit to the shown number: 3 with unit "set" shows "3set", and with
        // no unit it shows "3".
        binding.quantityPicker.setDisplayValueConverter {
            val unit = quantityVO?.unit ?: ""

            "$it$unit"
        }

        // Bound even when wowBenefitNudge is null, in which case every field passed in is null.
        MessageBoxUtil.setMessageBox(
            binding.bundleActionMessage,
            MessageBoxVO(
                size = IconType.ICON.name,
                icon = wowBenefitNudge?.badge,
                message = wowBenefitNudge?.title,
                style = wowBenefitNudge?.style?.background,
                schemeUrl = wowBenefitNudge?.schemeUrl,
            ),
            false
        )

        binding.bundleActionMessage.setEndIcon(context.getDrawableCompat(R.drawable.rds_ic_arrow_right_outline))

        // Resized only when the badge gives a positive width and height, converted from dp to
        // pixels; otherwise the box keeps its current icon size.
        wowBenefitNudge?.badge?.let {
            if (it.width > 0 && it.height > 0) {
                binding.bundleActionMessage.setIconSize(
                    it.width.dpToPx(context),
                    it.height.dpToPx(context)
                )
            }
        }

        // The click listener is set only when a scheme URL exists; the scheme handler runs first
        // and the callback is told afterwards.
        wowBenefitNudge?.schemeUrl?.let { schemeUrl ->
            binding.bundleActionMessage.setOnClickListener {
                ModuleManager.get(CommonModule.SCHEME_HANDLER).handle(context, schemeUrl)
                callback.onActionClicked()
            }
        }

        binding.quantityPicker.setListener(object : QuantityPicker.QuantityPickerListener {
            override fun onValueChanged(quantityPicker: QuantityPicker, quantityValue: Int) {
                callback.onQuantityChanged(quantityValue)
            }

            // Returning true blocks values above the maximum count
            override fun onValueChangeRequested(quantityPicker: QuantityPicker, oldValue: Int, newValue: Int): Boolean {
                // With maxCount 5, a request from 5 to 6 shows the limit message if one is set and
                // is blocked, while a request to 5 or less returns false and goes through.
                if (newValue > maxCount) {
                    quantityVO?.quantityLimitMessage?.let {
                        callback.showLimitMessage(it)
                    }

                    return true
                }

                return false
            }
        })
    }

    /**
     * Implemented by the host to receive quantity changes, limit messages and taps on the benefit
     * message.
     */
    interface OnBundleSetTotalInfoListener {
        fun onQuantityChanged(quantityValue: Int)
        fun showLimitMessage(text: CharSequence)
        fun onActionClicked()
    }
}
