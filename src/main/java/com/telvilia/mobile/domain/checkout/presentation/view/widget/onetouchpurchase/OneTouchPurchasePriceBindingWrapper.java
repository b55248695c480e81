/*
 * Typed access to the views of the one-touch purchase price area, so code that takes this
 * interface can fill any layout that implements it. It covers the final price, normal price,
 * delivery and badge rows, and the detail and discount lists. It also exposes the gift wrapping
 * option and the quantity picker.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase.OneTouchPurchaseBadgeView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutGiftWrappingOptionView;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.google.android.flexbox.FlexboxLayout;

import org.jetbrains.annotations.NotNull;

public interface OneTouchPurchasePriceBindingWrapper {
    @NotNull
    LinearLayout getPriceContainer();

    @NotNull
    LinearLayout getPaymentPriceLayout();

    @NotNull
    TextView getTitleText();

    @NotNull
    View getDetailPriceDivider();


    @NotNull
    TextView getFinalPrice();

    @NotNull
    TextView getFinalPriceSuffix();

    @NotNull
    TextView getDeliveryDescription();

    @NotNull
    ImageView getNormalPriceBadge();

    @NotNull
    TextView getNormalPriceText();

    @NotNull
    ImageView getDeliveryBadge();

    /**
     * The cashback badge is a OneTouchPurchaseBadgeView. The normal price and delivery badges are
     * plain ImageViews.
     */
    @NotNull
    OneTouchPurchaseBadgeView getCashbackBadgeView();

    /**
     * LegoContainerView counterparts of the normal price and delivery ImageView badges above.
     */
    @NotNull
    LegoContainerView getSduiNormalPriceBadge();

    @NotNull
    LegoContainerView getSduiDeliveryBadge();

    @NotNull
    FlexboxLayout getAuthenticityFlexbox();

    @NotNull
    LinearLayout getPriceDetailLayout();

    @NotNull
    LinearLayout getAppliedDiscountLayout();

    @NotNull
    FrameLayout getBottomFrameContainer();

    @NotNull
    CheckoutGiftWrappingOptionView getGiftWrappingOption();

    /**
     * These three rows are typed only as ViewGroup, so an implementation may use any container
     * type for them.
     */
    @NotNull
    ViewGroup getFinalPriceLayout();

    @NotNull
    ViewGroup getNormalPriceLayout();

    @NotNull
    ViewGroup getDeliveryLayout();

    /**
     * Implementations must override this exact method name.
     */
    @NotNull
    QuantityPicker getQuanityPicker();
}
