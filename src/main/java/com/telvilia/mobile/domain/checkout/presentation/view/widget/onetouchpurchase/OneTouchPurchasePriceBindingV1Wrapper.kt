/*
 * Maps the price view binding onto OneTouchPurchasePriceBindingWrapper, so callers reach the views
 * through getters rather than through the generated binding. For the delivery section, the
 * cashback badge, the delivery badge and the delivery description, the binding holds two variants.
 * Which variant is returned depends on useNewLayout, fixed once at construction from
 * FontScaleInfoProvider.isLargeFontScale on the root view's context. Every other getter returns
 * its single view without changing it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchasePriceViewBinding
import com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase.OneTouchPurchaseBadgeView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutGiftWrappingOptionView
import com.telvilia.mobile.rds.parts.QuantityPicker
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class OneTouchPurchasePriceBindingV1Wrapper(private val binding: CheckoutOneTouchPurchasePriceViewBinding) :
    OneTouchPurchasePriceBindingWrapper {
    /**
     * A val evaluated once, so a change in the font scale is picked up only when a new wrapper is
     * created.
     */
    private val useNewLayout: Boolean = FontScaleInfoProvider.isLargeFontScale(binding.getRoot().context)

    override fun getPriceContainer(): LinearLayout {
        return binding.priceContainer
    }

    override fun getTitleText(): TextView {
        return binding.titleText
    }

    override fun getQuanityPicker(): QuantityPicker {
        return binding.quanityPicker
    }

    /**
     * Unlike the other getters, this one changes visibility: each call hides the unused delivery
     * layout and shows the chosen one, so calling it is what makes that variant appear.
     */
    override fun getDeliveryLayout(): ViewGroup {
        val layout = if (useNewLayout) {
            binding.deliveryLayout.setGone()
            binding.deliveryLayoutNew.apply { setVisible() }
        } else {
            binding.deliveryLayoutNew.setGone()
            binding.deliveryLayout.apply { setVisible() }
        }

        return layout
    }

    override fun getPriceDetailLayout(): LinearLayout {
        return binding.priceDetailLayout
    }

    override fun getPaymentPriceLayout(): LinearLayout {
        return binding.paymentPriceLayout
    }

    override fun getNormalPriceLayout(): ViewGroup {
        return binding.normalPriceLayout
    }

    override fun getNormalPriceBadge(): ImageView {
        return binding.normalPriceBadge
    }

    override fun getNormalPriceText(): TextView {
        return binding.normalPriceText
    }

    override fun getAppliedDiscountLayout(): LinearLayout {
        return binding.appliedDiscountLayout
    }

    override fun getFinalPriceLayout(): ViewGroup {
        return binding.finalPriceLayout
    }

    override fun getFinalPrice(): TextView {
        return binding.finalPrice
    }

    override fun getFinalPriceSuffix(): TextView {
        return binding.finalPriceSuffix
    }

    override fun getDetailPriceDivider(): View {
        return binding.detailPriceDivider
    }

    /**
     * Uses the same flag as getDeliveryLayout but leaves visibility untouched.
     */
    override fun getCashbackBadgeView(): OneTouchPurchaseBadgeView {
        return if (useNewLayout) binding.cashbackBadgeViewNew else binding.cashbackBadgeView
    }

    override fun getGiftWrappingOption(): CheckoutGiftWrappingOptionView {
        return binding.giftWrappingOption
    }

    /**
     * Picks the variant by the same flag as getDeliveryLayout, without changing visibility.
     */
    override fun getDeliveryBadge(): ImageView {
        return if (useNewLayout) binding.deliveryBadgeNew else binding.deliveryBadge
    }

    /**
     * Picks the variant by the same flag as getDeliveryLayout, without changing visibility.
     */
    override fun getDeliveryDescription(): TextView {
        return if (useNewLayout) binding.deliveryDescriptionNew else binding.deliveryDescription
    }

    override fun getBottomFrameContainer(): FrameLayout {
        return binding.bottomFrameContainer
    }

    override fun getAuthenticityFlexbox(): FlexboxLayout {
        return binding.authenticityFlexbox
    }

    /**
     * The same view is returned whatever useNewLayout is.
     */
    override fun getSduiDeliveryBadge(): LegoContainerView {
        return binding.sduiDeliveryBadge
    }

    override fun getSduiNormalPriceBadge(): LegoContainerView {
        return binding.sduiNormalPriceBadge
    }
}
