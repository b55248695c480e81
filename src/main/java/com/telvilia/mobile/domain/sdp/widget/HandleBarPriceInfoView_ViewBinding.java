/*
 * Binds the views of a HandleBarPriceInfoView layout to the fields of that view and clears them
 * again. The constructor looks up every field's view by resource id inside the given source view
 * and assigns it to the target. unbind() sets every one of those fields back to null. The binding
 * holds its target until unbind() runs, and unbind() may run only once.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class HandleBarPriceInfoView_ViewBinding implements Unbinder {
    private HandleBarPriceInfoView target;

    /**
     * Each lookup is required, so a layout that lacks one of these ids fails here rather than
     * leaving a null field. The quoted field name is the text used in that failure message.
     */
    public HandleBarPriceInfoView_ViewBinding(HandleBarPriceInfoView target, View source) {
        this.target = target;

        // This is the only field bound as a plain View. Every other field is looked up as a type
        // and cast to the class passed in, so a view of another class under that id fails here.
        target.imageLayout = Utils.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
        // The field is bound as a ViewStub. Code that inflates the stub later must not treat this
        // field as the inflated layout.
        target.getGreenViewStub = Utils.findRequiredViewAsType(source, R.id.delivery_description_green_layout, "field 'getGreenViewStub'", ViewStub.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.salesOriginPriceText = Utils.findRequiredViewAsType(source, R.id.sales_origin_price_text, "field 'salesOriginPriceText'", TextView.class);
        target.salesPriceText = Utils.findRequiredViewAsType(source, R.id.sales_price_text, "field 'salesPriceText'", TextView.class);
        target.salesUnitPriceText = Utils.findRequiredViewAsType(source, R.id.sales_unit_price_text, "field 'salesUnitPriceText'", TextView.class);
        target.couponPriceText = Utils.findRequiredViewAsType(source, R.id.coupon_price_text, "field 'couponPriceText'", TextView.class);
        target.couponPriceLabel = Utils.findRequiredViewAsType(source, R.id.coupon_price_label, "field 'couponPriceLabel'", TextView.class);
        target.couponUnitPriceView = Utils.findRequiredViewAsType(source, R.id.coupon_unit_price_text, "field 'couponUnitPriceView'", TextView.class);
        target.stockText = Utils.findRequiredViewAsType(source, R.id.stock_text, "field 'stockText'", TextView.class);
        target.cashPromotion = Utils.findRequiredViewAsType(source, R.id.cash_promotion, "field 'cashPromotion'", TextView.class);
        target.shippingFee = Utils.findRequiredViewAsType(source, R.id.shipping_fee, "field 'shippingFee'", TextView.class);
        target.couponDeliveryImg = Utils.findRequiredViewAsType(source, R.id.coupon_delivery_img, "field 'couponDeliveryImg'", ImageView.class);
        target.coupangDeliveryImg = Utils.findRequiredViewAsType(source, R.id.coupang_delivery_img, "field 'coupangDeliveryImg'", ImageView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.detailContentLink = Utils.findRequiredViewAsType(source, R.id.detail_content_link, "field 'detailContentLink'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the field resets below
        // still reach the view.
        HandleBarPriceInfoView target = this.target;
        // A second call finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the target's references are dropped here. The views themselves stay in the
        // hierarchy.
        target.imageLayout = null;
        target.itemImage = null;
        target.getGreenViewStub = null;
        target.itemTitle = null;
        target.salesOriginPriceText = null;
        target.salesPriceText = null;
        target.salesUnitPriceText = null;
        target.couponPriceText = null;
        target.couponPriceLabel = null;
        target.couponUnitPriceView = null;
        target.stockText = null;
        target.cashPromotion = null;
        target.shippingFee = null;
        target.couponDeliveryImg = null;
        target.coupangDeliveryImg = null;
        target.hint = null;
        target.detailContentLink = null;
    }
}
