/*
 * Connects HandleBarPriceInfoV4View's annotated fields to views found by id in the inflated layout
 * and clears them again on unbind. The constructor writes straight into the target's fields, which
 * is why those fields are not private, and unbind nulls the same set and marks the binding as
 * spent.
 */
package com.telvilia.mobile.domain.sdp.view.v4;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class HandleBarPriceInfoV4View_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a second unbind can be detected.
   */
  private HandleBarPriceInfoV4View target;

  public HandleBarPriceInfoV4View_ViewBinding(HandleBarPriceInfoV4View target, View source) {
    this.target = target;

    // Each lookup is required: Butterknife's Utils throws when the id is absent or the view has
    // the wrong type, and the quoted field description is placed in that error message.
    target.imageLayout = Utils.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    // Only the stub is bound; bindGreenDelivery inflates it and keeps the inflated root and its
    // two children in its own fields.
    target.getGreenViewStub = Utils.findRequiredViewAsType(source, R.id.delivery_description_green_layout, "field 'getGreenViewStub'", ViewStub.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.discountRateText = Utils.findRequiredViewAsType(source, R.id.discount_rate_text, "field 'discountRateText'", TextView.class);
    target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.original_price_text, "field 'originalPriceText'", TextView.class);
    target.salesPriceText = Utils.findRequiredViewAsType(source, R.id.sales_price_text, "field 'salesPriceText'", TextView.class);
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
    target.detailContentLink = Utils.findRequiredViewAsType(source, R.id.detail_content_link, "field 'detailContentLink'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any field is nulled, so a second call throws
    // IllegalStateException instead of doing nothing.
    HandleBarPriceInfoV4View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set; greenDeliveryLayout, its two children and the
    // other plain fields are left untouched.
    target.imageLayout = null;
    target.itemImage = null;
    target.getGreenViewStub = null;
    target.itemTitle = null;
    target.discountRateText = null;
    target.originalPriceText = null;
    target.salesPriceText = null;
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
    target.detailContentLink = null;
  }
}
