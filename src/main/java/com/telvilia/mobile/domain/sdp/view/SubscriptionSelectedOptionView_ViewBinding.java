/*
 * Wires a SubscriptionSelectedOptionView to the views of its layout. The constructor resolves each
 * id under source and assigns the result to a package-visible field of the target. It routes
 * clicks on the decrease and increase buttons to the target's onQuantityChangeBtnClick. unbind
 * must be called at most once: it clears the target reference first, then nulls each field set
 * here and removes both button listeners.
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

public class SubscriptionSelectedOptionView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value there signals that the bindings
     * were already released.
     */
    private SubscriptionSelectedOptionView target;

    /**
     * Separate from target.decreaseBtn so the listener can still be removed after the target's
     * field has been nulled.
     */
    private View viewDecreaseBtn;

    /**
     * The only reference to the increase button, because the target keeps none.
     */
    private View viewIncreaseBtn;

    /**
     * Each required lookup throws IllegalStateException, with the quoted description in its
     * message, when source lacks the id or the view found is not of the requested class. A layout
     * missing any of these ids therefore fails at bind time rather than later.
     */
    public SubscriptionSelectedOptionView_ViewBinding(final SubscriptionSelectedOptionView target, View source) {
        this.target = target;

        View view;
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
        // The decrease button is both stored on the target and given a click listener, which is
        // why its description names a field and a method.
        view = Utils.findRequiredView(source, R.id.decrease_btn, "field 'decreaseBtn' and method 'onQuantityChangeBtnClick'");
        target.decreaseBtn = view;
        viewDecreaseBtn = view;
        // The debouncing listener drops a click that lands too soon after another, so a rapid
        // double tap produces one quantity change.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the captured constructor parameter rather than this.target, so the
                // listener itself keeps the target reachable until unbind detaches it.
                target.onQuantityChangeBtnClick(v);
            }
        });
        // Some field names differ from their ids; for example, subscribePrice is bound to
        // subscribe_price_text, so searching the layout by field name will not find the entry.
        target.subscribePrice = Utils.findRequiredViewAsType(source, R.id.subscribe_price_text, "field 'subscribePrice'", TextView.class);
        target.subscribeOriginalPrice = Utils.findRequiredViewAsType(source, R.id.subscribe_original_price, "field 'subscribeOriginalPrice'", TextView.class);
        target.subscribeIcon = Utils.findRequiredViewAsType(source, R.id.subscribe_icon, "field 'subscribeIcon'", ImageView.class);
        target.subscribeDiscountText = Utils.findRequiredViewAsType(source, R.id.subscribe_discount_text, "field 'subscribeDiscountText'", TextView.class);
        target.subscribeCouponDiscountText = Utils.findRequiredViewAsType(source, R.id.subscribe_coupon_discount_text, "field 'subscribeCouponDiscountText'", TextView.class);
        target.subscribeUnitPriceText = Utils.findRequiredViewAsType(source, R.id.subscribe_unit_price_text, "field 'subscribeUnitPriceText'", TextView.class);
        target.subscribeCouponAndUnitPriceLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_coupon_and_unit_price_layout, "field 'subscribeCouponAndUnitPriceLayout'", LinearLayout.class);
        target.subscribeBannerText = Utils.findRequiredViewAsType(source, R.id.subscribe_banner_text, "field 'subscribeBannerText'", TextView.class);
        target.subscribeBannerMoreLink = Utils.findRequiredViewAsType(source, R.id.subscribe_banner_more_link, "field 'subscribeBannerMoreLink'", TextView.class);
        target.subscribeBannerLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_banner_layout, "field 'subscribeBannerLayout'", LinearLayout.class);
        target.quantityText = Utils.findRequiredViewAsType(source, R.id.quantity_text, "field 'quantityText'", TextView.class);
        target.quantityLegacyTypeLayout = Utils.findRequiredViewAsType(source, R.id.quantity_legacy_type_layout, "field 'quantityLegacyTypeLayout'", RelativeLayout.class);
        target.subscribePromotionLayoutContainer = Utils.findRequiredViewAsType(source, R.id.subscribe_promotion_layout_container, "field 'subscribePromotionLayoutContainer'", RelativeLayout.class);
        target.subscribeDeliveryFrequencyButtonContainer = Utils.findRequiredViewAsType(source, R.id.subscribe_delivery_frequency_button_container, "field 'subscribeDeliveryFrequencyButtonContainer'", RelativeLayout.class);
        target.subscribeDeliveryFrequencyDivider = Utils.findRequiredViewAsType(source, R.id.subscribe_delivery_frequency_divider, "field 'subscribeDeliveryFrequencyDivider'", ImageView.class);
        target.subscribeDeliveryFrequencyLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_delivery_frequency_layout, "field 'subscribeDeliveryFrequencyLayout'", RelativeLayout.class);
        // The layout_base view has to be a SubscriptionSelectedOptionView itself, otherwise the
        // typed lookup fails.
        target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", SubscriptionSelectedOptionView.class);
        target.subscribeDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.subscribe_delivery_company, "field 'subscribeDeliveryCompany'", TextView.class);
        target.subscribeCompanyCouponDiscount = Utils.findRequiredViewAsType(source, R.id.subscribe_company_coupon_discount_text, "field 'subscribeCompanyCouponDiscount'", TextView.class);
        target.subscribeCompanyUnitPrice = Utils.findRequiredViewAsType(source, R.id.subscribe_company_unit_price_text, "field 'subscribeCompanyUnitPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.increase_btn, "method 'onQuantityChangeBtnClick'");
        viewIncreaseBtn = view;
        // Uses the same handler as the decrease button; the view passed in is what tells the two
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuantityChangeBtnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SubscriptionSelectedOptionView target = this.target;
        // Guards against a double unbind by failing fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameText = null;
        target.decreaseBtn = null;
        target.subscribePrice = null;
        target.subscribeOriginalPrice = null;
        target.subscribeIcon = null;
        target.subscribeDiscountText = null;
        target.subscribeCouponDiscountText = null;
        target.subscribeUnitPriceText = null;
        target.subscribeCouponAndUnitPriceLayout = null;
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
        target.subscribeCompanyCouponDiscount = null;
        target.subscribeCompanyUnitPrice = null;

        // Listeners are removed through the binding's own references, because target.decreaseBtn
        // has already been nulled above and the increase button never had a target field.
        viewDecreaseBtn.setOnClickListener(null);
        viewDecreaseBtn = null;
        viewIncreaseBtn.setOnClickListener(null);
        viewIncreaseBtn = null;
    }
}
