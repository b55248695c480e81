/*
 * Finds each NormalPriceView widget by id in the source view, assigns it to the matching field and
 * wires the coupon button to onClick. A missing id or wrong type fails with an error naming the
 * field. unbind nulls every field and detaches the listener, and it works only once.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;

public class NormalPriceView_ViewBinding implements Unbinder {
  private NormalPriceView target;

  /**
   * Kept so unbind can remove the listener after target.couponDownload has been nulled.
   */
  private View couponDownloadView;

  public NormalPriceView_ViewBinding(final NormalPriceView target, View source) {
    this.target = target;

    View view;
    target.salesDiscountRate = Utils.findRequiredViewAsType(source, R.id.sales_discount_rate, "field 'salesDiscountRate'", TextView.class);
    target.salesOriginPriceText = Utils.findRequiredViewAsType(source, R.id.sales_origin_price_text, "field 'salesOriginPriceText'", TextView.class);
    target.salesPrice = Utils.findRequiredViewAsType(source, R.id.sales_price, "field 'salesPrice'", TextView.class);
    target.finalPrice = Utils.findRequiredViewAsType(source, R.id.final_price, "field 'finalPrice'", TextView.class);
    target.finalUnitPriceText = Utils.findRequiredViewAsType(source, R.id.final_unit_price_text, "field 'finalUnitPriceText'", TextView.class);
    target.finalPriceLabel = Utils.findRequiredViewAsType(source, R.id.final_price_label, "field 'finalPriceLabel'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.couponPriceLabel = Utils.findRequiredViewAsType(source, R.id.coupon_price_label, "field 'couponPriceLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_download, "field 'couponDownload' and method 'onClick'");
    target.couponDownload = Utils.castView(view, R.id.coupon_download, "field 'couponDownload'", TextView.class);
    couponDownloadView = view;
    // Debouncing drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cashPromotion = Utils.findRequiredViewAsType(source, R.id.cash_promotion, "field 'cashPromotion'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayoutV2.class);
  }

  @Override
  public void unbind() {
    NormalPriceView target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesDiscountRate = null;
    target.salesOriginPriceText = null;
    target.salesPrice = null;
    target.finalPrice = null;
    target.finalUnitPriceText = null;
    target.finalPriceLabel = null;
    target.couponPrice = null;
    target.couponPriceLabel = null;
    target.couponDownload = null;
    target.cashPromotion = null;
    target.flowLayout = null;

    // The listener is removed through the saved reference, because target's field is already null.
    couponDownloadView.setOnClickListener(null);
    couponDownloadView = null;
  }
}
