/*
 * Connects the fields of an SdpOptionItemView to child views found by ID in a source view, and
 * disconnects them again on unbind. The constructor looks up each ID with a type check. If the
 * layout lacks one of these IDs, or uses an incompatible view class, construction fails with an
 * exception naming the field. unbind clears every field it set, and it may succeed only once: a
 * second call throws.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class SdpOptionItemView_ViewBinding implements Unbinder {
    /**
     * Bound target, or null once unbind has run; the null state is what makes a repeated unbind
     * detectable.
     */
    private SdpOptionItemView target;

    /**
     * source is the view tree searched for each ID, and target receives the results directly into
     * its package-visible fields.
     */
    public SdpOptionItemView_ViewBinding(SdpOptionItemView target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing under source or the view is not of the requested
        // class. The quoted text only names the field in that error message.
        target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImageView'", ImageView.class);
        target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TextView.class);
        target.coupangPriceView = Utils.findRequiredViewAsType(source, R.id.coupang_price, "field 'coupangPriceView'", TextView.class);
        target.coupangDeliveryImgView = Utils.findRequiredViewAsType(source, R.id.coupang_delivery_img, "field 'coupangDeliveryImgView'", ImageView.class);
        target.subscribeIconForNoDiscountView = Utils.findRequiredViewAsType(source, R.id.subscribe_icon_for_no_discount, "field 'subscribeIconForNoDiscountView'", ImageView.class);
        target.couponPriceView = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPriceView'", TextView.class);
        target.couponDeliveryImgView = Utils.findRequiredViewAsType(source, R.id.coupon_delivery_img, "field 'couponDeliveryImgView'", ImageView.class);
        target.subscribeCouponIconForNoDiscountView = Utils.findRequiredViewAsType(source, R.id.subscribe_coupon_icon_for_no_discount, "field 'subscribeCouponIconForNoDiscountView'", ImageView.class);
        target.deliveryImgPddView = Utils.findRequiredViewAsType(source, R.id.delivery_img_pdd, "field 'deliveryImgPddView'", ImageView.class);
        target.promiseDeliveryDateView = Utils.findRequiredViewAsType(source, R.id.promise_delivery_date, "field 'promiseDeliveryDateView'", TextView.class);
        target.pddLayoutView = Utils.findRequiredViewAsType(source, R.id.pdd_layout, "field 'pddLayoutView'", LinearLayout.class);
        target.subscribeSalePriceTextView = Utils.findRequiredViewAsType(source, R.id.subscribe_sale_price_text, "field 'subscribeSalePriceTextView'", TextView.class);
        target.subscribeIconView = Utils.findRequiredViewAsType(source, R.id.subscribe_icon, "field 'subscribeIconView'", ImageView.class);
        target.subscribeDiscountTextView = Utils.findRequiredViewAsType(source, R.id.subscribe_discount_text, "field 'subscribeDiscountTextView'", TextView.class);
        target.subscribeTextMessageView = Utils.findRequiredViewAsType(source, R.id.subscribe_text_message, "field 'subscribeTextMessageView'", TextView.class);
        target.stockCountView = Utils.findRequiredViewAsType(source, R.id.stock_count, "field 'stockCountView'", TextView.class);
        target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint, "field 'loadingHintView'", TextView.class);
        target.unavailableHintView = Utils.findRequiredViewAsType(source, R.id.unavailable_hint, "field 'unavailableHintView'", TextView.class);
        target.detailLayoutView = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayoutView'", RelativeLayout.class);
        target.restockBtn = Utils.findRequiredViewAsType(source, R.id.button_restock, "field 'restockBtn'", TextView.class);
        // Typed as the ViewGroup base class, so any container view in the layout under this ID
        // satisfies the check.
        target.snsLayout = Utils.findRequiredViewAsType(source, R.id.sns_layout, "field 'snsLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field before clearing views means a second unbind
        // call reaches the guard and throws instead of running twice.
        SdpOptionItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the target's references to the inflated child views, so
        // none of them stays reachable through it.
        target.itemImageView = null;
        target.itemNameView = null;
        target.coupangPriceView = null;
        target.coupangDeliveryImgView = null;
        target.subscribeIconForNoDiscountView = null;
        target.couponPriceView = null;
        target.couponDeliveryImgView = null;
        target.subscribeCouponIconForNoDiscountView = null;
        target.deliveryImgPddView = null;
        target.promiseDeliveryDateView = null;
        target.pddLayoutView = null;
        target.subscribeSalePriceTextView = null;
        target.subscribeIconView = null;
        target.subscribeDiscountTextView = null;
        target.subscribeTextMessageView = null;
        target.stockCountView = null;
        target.loadingHintView = null;
        target.unavailableHintView = null;
        target.detailLayoutView = null;
        target.restockBtn = null;
        target.snsLayout = null;
    }
}
