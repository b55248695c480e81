/*
 * ButterKnife Unbinder for NormalPriceView. The constructor looks up each required child of source
 * by id, stores it in the target's package-visible fields, and sends clicks on the download text
 * and both info buttons to target.onClick. unbind clears those fields and removes the three click
 * listeners; it works once, and a second call throws IllegalStateException. The three clickable
 * views are also kept in this object's own fields so their listeners can still be removed after
 * the target's fields are nulled.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class NormalPriceView_ViewBinding implements Unbinder {
  private NormalPriceView target;

  /**
   * Kept here so unbind can remove this button's click listener without going through the target.
   */
  private View coupangInfoIconView;

  private View couponInfoIconView;

  private View couponDownloadView;

  public NormalPriceView_ViewBinding(final NormalPriceView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type; the quoted field name is used in that error message.
    target.salesDiscountRate = Utils.findRequiredViewAsType(source, R.id.sales_discount_rate, "field 'salesDiscountRate'", TextView.class);
    target.salesOriginPriceText = Utils.findRequiredViewAsType(source, R.id.sales_origin_price_text, "field 'salesOriginPriceText'", TextView.class);
    target.salesPriceText = Utils.findRequiredViewAsType(source, R.id.sales_price_text, "field 'salesPriceText'", TextView.class);
    target.salesUnitPriceText = Utils.findRequiredViewAsType(source, R.id.sales_unit_price_text, "field 'salesUnitPriceText'", TextView.class);
    target.salesPriceTitle = Utils.findRequiredViewAsType(source, R.id.sales_price_title, "field 'salesPriceTitle'", TextView.class);
    target.couponPriceText = Utils.findRequiredViewAsType(source, R.id.coupon_price_text, "field 'couponPriceText'", TextView.class);
    target.couponPriceLabel = Utils.findRequiredViewAsType(source, R.id.coupon_price_label, "field 'couponPriceLabel'", TextView.class);
    target.couponUnitPriceText = Utils.findRequiredViewAsType(source, R.id.coupon_unit_price_text, "field 'couponUnitPriceText'", TextView.class);
    target.couponDeliveryImg = Utils.findRequiredViewAsType(source, R.id.coupon_delivery_img, "field 'couponDeliveryImg'", ImageView.class);
    target.coupangDeliveryImg = Utils.findRequiredViewAsType(source, R.id.coupang_delivery_img, "field 'coupangDeliveryImg'", ImageView.class);
    // Clickable views are first looked up as a plain View, then cast into the field, because the
    // same View object also receives the click listener below.
    view = Utils.findRequiredView(source, R.id.coupang_info_icon, "field 'coupangQuestionImg' and method 'onClick'");
    target.coupangQuestionImg = Utils.castView(view, R.id.coupang_info_icon, "field 'coupangQuestionImg'", Button.class);
    coupangInfoIconView = view;
    // A DebouncingOnClickListener ignores further clicks on bound views until the next frame, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view along so that onClick can tell the three views apart by id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_info_icon, "field 'couponQuestionImg' and method 'onClick'");
    target.couponQuestionImg = Utils.castView(view, R.id.coupon_info_icon, "field 'couponQuestionImg'", Button.class);
    couponInfoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_download, "field 'couponDownload' and method 'onClick'");
    target.couponDownload = Utils.castView(view, R.id.coupon_download, "field 'couponDownload'", TextView.class);
    couponDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NormalPriceView target = this.target;
    // Guards against a second unbind, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesDiscountRate = null;
    target.salesOriginPriceText = null;
    target.salesPriceText = null;
    target.salesUnitPriceText = null;
    target.salesPriceTitle = null;
    target.couponPriceText = null;
    target.couponPriceLabel = null;
    target.couponUnitPriceText = null;
    target.couponDeliveryImg = null;
    target.coupangDeliveryImg = null;
    target.coupangQuestionImg = null;
    target.couponQuestionImg = null;
    target.couponDownload = null;

    // The listeners are removed through this object's saved references, because the target's
    // fields were already set to null above.
    coupangInfoIconView.setOnClickListener(null);
    coupangInfoIconView = null;
    couponInfoIconView.setOnClickListener(null);
    couponInfoIconView = null;
    couponDownloadView.setOnClickListener(null);
    couponDownloadView = null;
  }
}
