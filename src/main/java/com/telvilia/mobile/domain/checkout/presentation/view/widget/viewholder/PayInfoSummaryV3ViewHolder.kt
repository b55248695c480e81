/*
 * Binds a CheckoutPayInfoSummaryV3 into a summary row. Besides the title, value and prefix icon,
 * the row adds a tappable info icon, a settlement date, cashback details, an overseas settlement
 * message and a today-payment block. bindData shows or hides each optional section depending on
 * whether its data is present and non-empty, and it sets visibility in both cases. The cashIcon
 * view is shared: it first takes valuePrefixIcon, and cashback data may then replace or hide it.
 * Event logging runs last.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import androidx.core.view.isVisible

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemPayinfoSummaryV3Binding
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoSummaryV3
import com.telvilia.mobile.domain.checkout.presentation.view.pupup.CheckoutPopupUtil
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.order.view.util.setPaddingDp
import com.telvilia.mobile.foundation.util.view.getItemContext

class PayInfoSummaryV3ViewHolder(
    private val binding: CheckoutViewItemPayinfoSummaryV3Binding,
) : PayInfoSubItemViewHolder(binding.root, "CHECKOUT_PAYINFO_SUMMARY_V3") {

    fun bindData(payInfoSummaryV3: CheckoutPayInfoSummaryV3) {
        CheckoutUIUtils.setTextAttributes(binding.totalPriceTitle, payInfoSummaryV3.titleName)

        CheckoutUIUtils.setImage(binding.totalPriceIcon, payInfoSummaryV3.icon)
        // The listener is replaced on each bind and captures this item's rdsPopup, so a tap opens
        // the popup of the item bound last.
        ClickHookDispatcher.setOnClickListener(binding.totalPriceIcon) {
            CheckoutPopupUtil.showPopup(getItemContext(), payInfoSummaryV3.rdsPopup)
        }

        CheckoutUIUtils.setTextAttributes(binding.totalPriceValue, payInfoSummaryV3.value)

        CheckoutUIUtils.setImage(binding.cashIcon, payInfoSummaryV3.valuePrefixIcon)

        CheckoutUIUtils.setTextAttributes(binding.overseasSettlementsMsg, payInfoSummaryV3.overseasSettlementMsg)

        payInfoSummaryV3.templateStyle?.padding?.let {
            binding.root.setPaddingDp(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
        }

        // The container is shown only for a non-null, non-empty date; a null or empty date hides
        // it.
        payInfoSummaryV3.settlementDate?.let { settlementDate ->
            if (settlementDate.isNotEmpty()) {
                binding.settlementDateContainer.isVisible = true
                CheckoutUIUtils.setTextAttributes(binding.settlementDateTv, payInfoSummaryV3.settlementDate)
            } else {
                binding.settlementDateContainer.isVisible = false
            }
        } ?: kotlin.run {
            binding.settlementDateContainer.isVisible = false
        }

        // The outer cashback container is visible when either cashback field has text or, failing
        // that, when the overseas message is non-empty. When all three are null or empty, it is
        // hidden.
        if (payInfoSummaryV3.cashBackInfo?.badgeIconUrl?.isNotEmpty() == true || payInfoSummaryV3.cashBackInfo?.cashReward?.isNotEmpty() == true) {
            binding.cashbackInfoContainer.isVisible = true
        } else {
            if (payInfoSummaryV3.overseasSettlementMsg?.isNotEmpty() == true) {
                binding.cashbackInfoContainer.isVisible = true
            } else {
                binding.cashbackInfoContainer.isVisible = false
            }
        }

        payInfoSummaryV3.cashBackInfo?.let { cashBackInfo ->
            if (cashBackInfo.badgeIconUrl?.isNotEmpty() == true || cashBackInfo.cashReward?.isNotEmpty() == true) {
                // A badge URL replaces the valuePrefixIcon image set above and is drawn at 14 by
                // 14. Without a badge the icon is hidden, even if a prefix icon was set.
                if (cashBackInfo.badgeIconUrl?.isNotEmpty() == true) {
                    binding.cashIcon.isVisible = true
                    CheckoutUIUtils.loadImage(binding.cashIcon, cashBackInfo.badgeIconUrl, 14, 14, null)
                } else {
                    binding.cashIcon.isVisible = false
                }

                if (cashBackInfo.cashReward?.isNotEmpty() == true) {
                    binding.cashbackValue.isVisible = true
                    CheckoutUIUtils.setTextAttributes(binding.cashbackValue, cashBackInfo.cashReward)
                } else {
                    binding.cashbackValue.isVisible = false
                }

                // The inner layout shows when at least one of badge or reward is present; for
                // example, a reward with no badge shows only the reward text.
                binding.cashBackLayout.isVisible = true
            } else {
                binding.cashBackLayout.isVisible = false
            }
        } ?: kotlin.run {
            binding.cashBackLayout.isVisible = false
        }

        // Both the today-payment title and value must be non-empty; a title with a null value
        // hides the whole block.
        if (!payInfoSummaryV3.todayPaymentTitle.isNullOrEmpty() && !payInfoSummaryV3.todayPaymentValue.isNullOrEmpty()) {
            binding.paylaterPriceInfoContainer.isVisible = true

            CheckoutUIUtils.setTextAttributes(binding.paylaterPriceTitle, payInfoSummaryV3.todayPaymentTitle)
            CheckoutUIUtils.setTextAttributes(binding.paylaterPriceValue, payInfoSummaryV3.todayPaymentValue)

            CheckoutUIUtils.setTextAttributes(binding.paylaterLogoText, payInfoSummaryV3.logoText)

            // The image is loaded with the width and height from preImage; when preImage is null,
            // nothing is loaded.
            payInfoSummaryV3.preImage?.let {
                CheckoutUIUtils.loadImage(binding.paylaterWowImage, it.url, it.width, it.height, null)
            }
        } else {
            binding.paylaterPriceInfoContainer.isVisible = false
        }
        CheckoutUtils.logEventModels(payInfoSummaryV3.loggings)
    }
}
