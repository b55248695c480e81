/*
 * Connects the fields of a SubscriptionSelectedOptionV4View to the views in its inflated layout,
 * and later disconnects them. The constructor looks up each view by resource id and stores it on
 * the target. It also attaches debounced click listeners to the decrease and increase buttons, and
 * both listeners call the same target handler. unbind reverses all of this: it nulls every field
 * it set and removes both listeners, and it may run only once per binding.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class SubscriptionSelectedOptionV4View_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value afterwards marks the binding as cleared and makes a
     * second unbind throw.
     */
    private SubscriptionSelectedOptionV4View target;

    /**
     * Kept here, apart from target.decreaseBtn, so unbind can still reach the button and remove
     * its listener after the target field has been nulled.
     */
    private View viewDecreaseBtn;

    /**
     * The increase button has no field on the target, so this is the only reference available for
     * detaching its listener.
     */
    private View viewIncreaseBtn;

    /**
     * Every lookup is required. If an id is absent from source, or the view found has the wrong
     * class, ButterKnife's Utils throws IllegalStateException, and the quoted description names
     * the field or method in the message. The layout and this class must therefore change
     * together.
     */
    public SubscriptionSelectedOptionV4View_ViewBinding(final SubscriptionSelectedOptionV4View target, View source) {
        this.target = target;

        View view;
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.decrease_btn, "field 'decreaseBtn' and method 'onQuantityChangeBtnClick'");
        target.decreaseBtn = view;
        viewDecreaseBtn = view;
        // The debouncing listener ignores a click that follows another debounced click too
        // closely, so a fast double tap triggers the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons call this same handler with the clicked view, so the handler must
                // use v itself to tell decrease from increase.
                target.onQuantityChangeBtnClick(v);
            }
        });
        target.subscribeIcon = Utils.findRequiredViewAsType(source, R.id.subscribe_icon, "field 'subscribeIcon'", ImageView.class);
        target.subscribeDiscountText = Utils.findRequiredViewAsType(source, R.id.subscribe_discount_text, "field 'subscribeDiscountText'", TextView.class);
        target.subscribeBannerText = Utils.findRequiredViewAsType(source, R.id.subscribe_banner_text, "field 'subscribeBannerText'", TextView.class);
        target.subscribeBannerMoreLink = Utils.findRequiredViewAsType(source, R.id.subscribe_banner_more_link, "field 'subscribeBannerMoreLink'", TextView.class);
        target.subscribeBannerLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_banner_layout, "field 'subscribeBannerLayout'", LinearLayout.class);
        target.quantityText = Utils.findRequiredViewAsType(source, R.id.quantity_text, "field 'quantityText'", TextView.class);
        target.quantityLegacyTypeLayout = Utils.findRequiredViewAsType(source, R.id.quantity_legacy_type_layout, "field 'quantityLegacyTypeLayout'", RelativeLayout.class);
        target.subscribePromotionLayoutContainer = Utils.findRequiredViewAsType(source, R.id.subscribe_promotion_layout_container, "field 'subscribePromotionLayoutContainer'", RelativeLayout.class);
        target.subscribeDeliveryFrequencyButtonContainer = Utils.findRequiredViewAsType(source, R.id.subscribe_delivery_frequency_button_container, "field 'subscribeDeliveryFrequencyButtonContainer'", RelativeLayout.class);
        target.subscribeDeliveryFrequencyDivider = Utils.findRequiredViewAsType(source, R.id.subscribe_delivery_frequency_divider, "field 'subscribeDeliveryFrequencyDivider'", ImageView.class);
        target.subscribeDeliveryFrequencyLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_delivery_frequency_layout, "field 'subscribeDeliveryFrequencyLayout'", RelativeLayout.class);
        // The view with id layout_base must itself be a SubscriptionSelectedOptionV4View, or the
        // typed lookup throws.
        target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", SubscriptionSelectedOptionV4View.class);
        target.subscribeDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.subscribe_delivery_company, "field 'subscribeDeliveryCompany'", TextView.class);
        target.discountRateText = Utils.findRequiredViewAsType(source, R.id.discount_rate_text, "field 'discountRateText'", TextView.class);
        target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.original_price_text, "field 'originalPriceText'", TextView.class);
        target.salesPriceText = Utils.findRequiredViewAsType(source, R.id.sales_price_text, "field 'salesPriceText'", TextView.class);
        target.finalPriceText = Utils.findRequiredViewAsType(source, R.id.final_price_text, "field 'finalPriceText'", TextView.class);
        target.finalUnitPriceText = Utils.findRequiredViewAsType(source, R.id.final_unit_price_text, "field 'finalUnitPriceText'", TextView.class);
        target.finalPriceLabel = Utils.findRequiredViewAsType(source, R.id.final_price_label, "field 'finalPriceLabel'", TextView.class);
        target.couponPriceText = Utils.findRequiredViewAsType(source, R.id.coupon_price_text, "field 'couponPriceText'", TextView.class);
        target.couponPriceLabel = Utils.findRequiredViewAsType(source, R.id.coupon_price_label, "field 'couponPriceLabel'", TextView.class);
        // The increase button is bound only for its click handler; no target field receives it.
        view = Utils.findRequiredView(source, R.id.increase_btn, "method 'onQuantityChangeBtnClick'");
        viewIncreaseBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuantityChangeBtnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SubscriptionSelectedOptionV4View target = this.target;
        // A second unbind call fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameText = null;
        target.decreaseBtn = null;
        target.subscribeIcon = null;
        target.subscribeDiscountText = null;
        target.subscribeBannerText = null;
        target.subscribeBannerMoreLink = null;
        target.subscribeBannerLayout = null;
        target.quantityText = null;
        target.quantityLegacyTypeLayout = null;
        target.subscribePromotionLayoutContainer = null;
        target.subscribeDeliveryFrequencyButtonContainer = null;
        target.subscribeDeliveryFrequencyDivider = null;
        target.subscribeDeliveryFrequencyLayout = null;
        target.layoutBase = null;
        target.subscribeDeliveryCompany = null;
        target.discountRateText = null;
        target.originalPriceText = null;
        target.salesPriceText = null;
        target.finalPriceText = null;
        target.finalUnitPriceText = null;
        target.finalPriceLabel = null;
        target.couponPriceText = null;
        target.couponPriceLabel = null;

        // Removing the listeners matters because each anonymous listener captures target, so a
        // button still holding one would keep the target reachable.
        viewDecreaseBtn.setOnClickListener(null);
        viewDecreaseBtn = null;
        viewIncreaseBtn.setOnClickListener(null);
        viewIncreaseBtn = null;
    }
}
