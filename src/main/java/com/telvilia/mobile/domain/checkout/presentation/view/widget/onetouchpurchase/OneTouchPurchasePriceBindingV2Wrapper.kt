/*
 * Adapts the generated price view binding to the OneTouchPurchasePriceBindingWrapper interface, so
 * callers reach price, delivery, discount and badge views without depending on the layout itself.
 * A font-scale flag, read once at construction, picks between paired default and "New" views for
 * the cashback badge and the delivery views. The getters for the delivery layout and the
 * applied-discount layout are not pure lookups: each call changes visibility or constraints.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchasePriceViewV2Binding
import com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase.OneTouchPurchaseBadgeView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutGiftWrappingOptionView
import com.telvilia.mobile.rds.parts.QuantityPicker
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class OneTouchPurchasePriceBindingV2Wrapper(
    private val binding: CheckoutOneTouchPurchasePriceViewV2Binding
) : OneTouchPurchasePriceBindingWrapper {

    // Selects the alternative ("New") views instead of the default ones
    private val isLargeFontScale = FontScaleInfoProvider.isLargeFontScale(binding.root.context)

    /**
     * Each call anchors this layout's bottom to the top of the delivery layout for the current
     * font scale. Calling getDeliveryLayout here also hides the other delivery variant and shows
     * the active one. If the params are not ConstraintLayout params, the safe cast yields null and
     * the view is returned unchanged.
     */
    override fun getAppliedDiscountLayout(): LinearLayout = binding.appliedDiscountLayout.apply {
        val layoutParams = this.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.let { params ->
            params.bottomToTop = this@OneTouchPurchasePriceBindingV2Wrapper.getDeliveryLayout().id
            // Assigning the params back makes the view request a new layout, so the changed
            // constraint takes effect.
            this.layoutParams = params
        }
    }

    override fun getAuthenticityFlexbox(): FlexboxLayout = binding.authenticityFlexbox

    override fun getBottomFrameContainer(): FrameLayout = binding.bottomFrameContainer

    /**
     * The cashback badge, delivery badge and delivery description use the same flag as
     * getDeliveryLayout, so they come from the same default or "New" set as the delivery layout it
     * shows.
     */
    override fun getCashbackBadgeView(): OneTouchPurchaseBadgeView {
        return if (isLargeFontScale) binding.cashbackBadgeViewNew else binding.cashbackBadgeView
    }

    override fun getDeliveryBadge(): ImageView {
        return if (isLargeFontScale) binding.deliveryBadgeNew else binding.deliveryBadge
    }

    override fun getDeliveryDescription(): TextView {
        return if (isLargeFontScale) binding.deliveryDescriptionNew else binding.deliveryDescription
    }

    /**
     * Before returning, this hides the unused variant and shows the chosen one, so only one
     * delivery layout is visible after any call. For example, with a large font scale,
     * deliveryLayout becomes gone and deliveryLayoutNew is returned visible.
     */
    override fun getDeliveryLayout(): ViewGroup {
        return if (isLargeFontScale) {
            binding.deliveryLayout.setGone()
            binding.deliveryLayoutNew.apply { setVisible() }
        } else {
            binding.deliveryLayoutNew.setGone()
            binding.deliveryLayout.apply { setVisible() }
        }
    }

    /**
     * Each getter from here on returns one binding view with no font-scale variant and no side
     * effect.
     */
    override fun getDetailPriceDivider(): View = binding.detailPriceDivider

    override fun getFinalPrice(): TextView = binding.finalPrice

    override fun getFinalPriceLayout(): ViewGroup = binding.finalPriceLayout

    override fun getFinalPriceSuffix(): TextView = binding.finalPriceSuffix

    override fun getGiftWrappingOption(): CheckoutGiftWrappingOptionView = binding.giftWrappingOption

    override fun getNormalPriceBadge(): ImageView = binding.normalPriceBadge

    override fun getNormalPriceLayout(): ViewGroup = binding.normalPriceLayout

    override fun getNormalPriceText(): TextView = binding.normalPriceText

    override fun getPaymentPriceLayout(): LinearLayout = binding.paymentPriceLayout

    override fun getPriceContainer(): LinearLayout = binding.priceContainer

    override fun getPriceDetailLayout(): LinearLayout = binding.priceDetailLayout

    override fun getQuanityPicker(): QuantityPicker = binding.quanityPicker

    override fun getSduiDeliveryBadge(): LegoContainerView = binding.sduiDeliveryBadge

    override fun getSduiNormalPriceBadge(): LegoContainerView = binding.sduiNormalPriceBadge

    override fun getTitleText(): TextView = binding.titleText
}
