/*
 * Connects the price view's widgets for ButterKnife. The constructor first lets the parent binding
 * fill the inherited fields, then finds each of the twelve views by id in source and stores it on
 * the target. unbind clears the same twelve fields and then calls the parent's unbind, so the view
 * holds no widget references after unbinding.
 */
package com.telvilia.mobile.domain.sdp.view.v4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.widget.NormalPriceView_ViewBinding;

public class NormalPriceV4View_ViewBinding extends NormalPriceView_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and then treats null as the sign that the
   * bindings were already cleared.
   */
  private NormalPriceV4View target;

  public NormalPriceV4View_ViewBinding(NormalPriceV4View target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted field name only serves that error message.
    target.salesDiscountRate = Utils.findRequiredViewAsType(source, R.id.sales_discount_rate, "field 'salesDiscountRate'", TextView.class);
    target.salesOriginPriceText = Utils.findRequiredViewAsType(source, R.id.sales_origin_price_text, "field 'salesOriginPriceText'", TextView.class);
    target.salesPriceText = Utils.findRequiredViewAsType(source, R.id.sales_price_text, "field 'salesPriceText'", TextView.class);
    target.salesUnitPriceText = Utils.findRequiredViewAsType(source, R.id.sales_unit_price_text, "field 'salesUnitPriceText'", TextView.class);
    target.couponPriceText = Utils.findRequiredViewAsType(source, R.id.coupon_price_text, "field 'couponPriceText'", TextView.class);
    target.couponPriceLabel = Utils.findRequiredViewAsType(source, R.id.coupon_price_label, "field 'couponPriceLabel'", TextView.class);
    target.couponUnitPriceText = Utils.findRequiredViewAsType(source, R.id.coupon_unit_price_text, "field 'couponUnitPriceText'", TextView.class);
    target.couponDeliveryImg = Utils.findRequiredViewAsType(source, R.id.coupon_delivery_img, "field 'couponDeliveryImg'", ImageView.class);
    target.coupangDeliveryImg = Utils.findRequiredViewAsType(source, R.id.coupang_delivery_img, "field 'coupangDeliveryImg'", ImageView.class);
    target.coupangInfoIcon = Utils.findRequiredViewAsType(source, R.id.coupang_info_icon, "field 'coupangInfoIcon'", Button.class);
    target.couponInfoIcon = Utils.findRequiredViewAsType(source, R.id.coupon_info_icon, "field 'couponInfoIcon'", Button.class);
    target.couponDownload = Utils.findRequiredViewAsType(source, R.id.coupon_download, "field 'couponDownload'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalPriceV4View target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesDiscountRate = null;
    target.salesOriginPriceText = null;
    target.salesPriceText = null;
    target.salesUnitPriceText = null;
    target.couponPriceText = null;
    target.couponPriceLabel = null;
    target.couponUnitPriceText = null;
    target.couponDeliveryImg = null;
    target.coupangDeliveryImg = null;
    target.coupangInfoIcon = null;
    target.couponInfoIcon = null;
    target.couponDownload = null;

    // The parent binding's fields are cleared only after this class's own twelve.
    super.unbind();
  }
}
