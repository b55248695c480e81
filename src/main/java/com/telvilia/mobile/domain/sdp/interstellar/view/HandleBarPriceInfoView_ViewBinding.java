/*
 * Binds the child views of a HandleBarPriceInfoView's layout to that object's fields and later
 * clears them. The constructor looks up each view by its resource id inside the given source view
 * and writes it straight into a field of the target. unbind drops the target and sets every one of
 * those fields back to null. The constructor must run before the fields are used, and unbind may
 * run at most once per binding.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;

public class HandleBarPriceInfoView_ViewBinding implements Unbinder {
    /**
     * Target whose fields are written; set by the constructor and set back to null by unbind,
     * which is how a second unbind is detected.
     */
    private HandleBarPriceInfoView target;

    /**
     * Must run on the UI thread. It assigns the target's fields directly from this package, so
     * those fields cannot be private, and renaming a field or a view id means changing the
     * matching line here.
     */
    @UiThread
    public HandleBarPriceInfoView_ViewBinding(HandleBarPriceInfoView target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the result to the given class. If the
        // id is missing or the view has another type it throws, and the quoted string names the
        // field in that error message.
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.discountRateText = Utils.findRequiredViewAsType(source, R.id.discount_rate_text, "field 'discountRateText'", TextView.class);
        target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.original_price_text, "field 'originalPriceText'", TextView.class);
        target.salesPriceText = Utils.findRequiredViewAsType(source, R.id.sales_price_text, "field 'salesPriceText'", TextView.class);
        // Ids and field names differ in spelling here (sale_ against sales), so search by the id
        // when tracing a field to its layout element.
        target.salesUnitPriceText = Utils.findRequiredViewAsType(source, R.id.sale_unit_price_text, "field 'salesUnitPriceText'", TextView.class);
        target.salesPriceLabel = Utils.findRequiredViewAsType(source, R.id.sale_price_label, "field 'salesPriceLabel'", TextView.class);
        target.finalPriceText = Utils.findRequiredViewAsType(source, R.id.final_price_text, "field 'finalPriceText'", TextView.class);
        target.finalUnitPriceText = Utils.findRequiredViewAsType(source, R.id.final_unit_price_text, "field 'finalUnitPriceText'", TextView.class);
        target.finalPriceLabel = Utils.findRequiredViewAsType(source, R.id.final_price_label, "field 'finalPriceLabel'", TextView.class);
        target.deliveryImg = Utils.findRequiredViewAsType(source, R.id.delivery_img, "field 'deliveryImg'", ImageView.class);
        target.couponPriceText = Utils.findRequiredViewAsType(source, R.id.coupon_price_text, "field 'couponPriceText'", TextView.class);
        target.couponPriceLabel = Utils.findRequiredViewAsType(source, R.id.coupon_price_label, "field 'couponPriceLabel'", TextView.class);
        target.stockText = Utils.findRequiredViewAsType(source, R.id.stock_text, "field 'stockText'", TextView.class);
        target.cashPromotion = Utils.findRequiredViewAsType(source, R.id.cash_promotion, "field 'cashPromotion'", TextView.class);
        target.shippingFee = Utils.findRequiredViewAsType(source, R.id.shipping_fee, "field 'shippingFee'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.preOrderDateInfo = Utils.findRequiredViewAsType(source, R.id.pre_order_date_info, "field 'preOrderDateInfo'", TextView.class);
        // The divider is bound as a TextView, so the layout element for this id must be a TextView
        // or a subclass of it.
        target.preOrderDivider = Utils.findRequiredViewAsType(source, R.id.pre_order_divider, "field 'preOrderDivider'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayoutV2.class);
        target.badgeContainer = Utils.findRequiredViewAsType(source, R.id.badge_container, "field 'badgeContainer'", LinearLayout.class);
        // Bound through the id coupon_description rather than a name matching the field; the
        // element must be a LinearLayout.
        target.couponDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.coupon_description, "field 'couponDescriptionContainer'", LinearLayout.class);
        target.tradInInfoText = Utils.findRequiredViewAsType(source, R.id.trade_in_info, "field 'tradInInfoText'", TextView.class);
        target.wowPriceFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_wow_price_layout, "field 'wowPriceFlowLayout'", FlowLayoutV2.class);
        target.wowImg = Utils.findRequiredViewAsType(source, R.id.wow_img, "field 'wowImg'", ImageView.class);
        // The V2 views are looked up alongside the earlier delivery image and final price views,
        // so the layout must contain both sets of ids or binding fails.
        target.deliveryImgV2 = Utils.findRequiredViewAsType(source, R.id.delivery_imgv2, "field 'deliveryImgV2'", ImageView.class);
        target.finalPriceLabelV2 = Utils.findRequiredViewAsType(source, R.id.final_price_labelv2, "field 'finalPriceLabelV2'", TextView.class);
        target.finalPriceTextV2 = Utils.findRequiredViewAsType(source, R.id.final_price_textv2, "field 'finalPriceTextV2'", TextView.class);
        target.finalUnitPriceTextV2 = Utils.findRequiredViewAsType(source, R.id.final_unit_price_textv2, "field 'finalUnitPriceTextV2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HandleBarPriceInfoView target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the target's references to views of the bound layout; after
        // this the target must not use these fields until it is bound again.
        target.itemImage = null;
        target.itemTitle = null;
        target.discountRateText = null;
        target.originalPriceText = null;
        target.salesPriceText = null;
        target.salesUnitPriceText = null;
        target.salesPriceLabel = null;
        target.finalPriceText = null;
        target.finalUnitPriceText = null;
        target.finalPriceLabel = null;
        target.deliveryImg = null;
        target.couponPriceText = null;
        target.couponPriceLabel = null;
        target.stockText = null;
        target.cashPromotion = null;
        target.shippingFee = null;
        target.hint = null;
        target.preOrderDateInfo = null;
        target.preOrderDivider = null;
        target.flowLayout = null;
        target.badgeContainer = null;
        target.couponDescriptionContainer = null;
        target.tradInInfoText = null;
        target.wowPriceFlowLayout = null;
        target.wowImg = null;
        target.deliveryImgV2 = null;
        target.finalPriceLabelV2 = null;
        target.finalPriceTextV2 = null;
        target.finalUnitPriceTextV2 = null;
    }
}
