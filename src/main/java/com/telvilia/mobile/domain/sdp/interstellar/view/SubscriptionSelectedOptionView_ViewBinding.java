/*
 * Binds the fields of SubscriptionSelectedOptionView to views found by id in a source view, and
 * clears those fields in unbind. It attaches no click listeners, so it keeps no references other
 * than the target, and unbinding only sets fields to null. A second unbind call fails.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.QuantityPicker;

public class SubscriptionSelectedOptionView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses this to reject a repeated call.
   */
  private SubscriptionSelectedOptionView target;

  /**
   * source is the view searched for each id. Each lookup throws an exception naming the field when
   * an id is missing or the view is not of the requested class.
   */
  @UiThread
  public SubscriptionSelectedOptionView_ViewBinding(SubscriptionSelectedOptionView target,
      View source) {
    this.target = target;

    // Each lookup casts to the field's declared type. A layout element of another type fails here
    // at bind time rather than later, when the field is used.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.subscribeIcon = Utils.findRequiredViewAsType(source, R.id.subscribe_icon, "field 'subscribeIcon'", ImageView.class);
    target.subscribeDiscountText = Utils.findRequiredViewAsType(source, R.id.subscribe_discount_text, "field 'subscribeDiscountText'", TextView.class);
    target.subscribeBannerText = Utils.findRequiredViewAsType(source, R.id.subscribe_banner_text, "field 'subscribeBannerText'", TextView.class);
    target.subscribeBannerMoreLink = Utils.findRequiredViewAsType(source, R.id.subscribe_banner_more_link, "field 'subscribeBannerMoreLink'", TextView.class);
    target.subscribeBannerLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_banner_layout, "field 'subscribeBannerLayout'", LinearLayout.class);
    target.subscribePromotionLayoutContainer = Utils.findRequiredViewAsType(source, R.id.subscribe_promotion_layout_container, "field 'subscribePromotionLayoutContainer'", RelativeLayout.class);
    target.subscribeDeliveryFrequencyButtonContainer = Utils.findRequiredViewAsType(source, R.id.subscribe_delivery_frequency_button_container, "field 'subscribeDeliveryFrequencyButtonContainer'", RelativeLayout.class);
    // The frequency divider is bound as an ImageView, so the layout must use that class for this
    // id.
    target.subscribeDeliveryFrequencyDivider = Utils.findRequiredViewAsType(source, R.id.subscribe_delivery_frequency_divider, "field 'subscribeDeliveryFrequencyDivider'", ImageView.class);
    target.subscribeDeliveryFrequencyLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_delivery_frequency_layout, "field 'subscribeDeliveryFrequencyLayout'", RelativeLayout.class);
    target.subscribeDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.subscribe_delivery_company, "field 'subscribeDeliveryCompany'", TextView.class);
    target.discountRateText = Utils.findRequiredViewAsType(source, R.id.discount_rate_text, "field 'discountRateText'", TextView.class);
    target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.original_price_text, "field 'originalPriceText'", TextView.class);
    target.salesPriceText = Utils.findRequiredViewAsType(source, R.id.sales_price_text, "field 'salesPriceText'", TextView.class);
    target.salesUnitPriceText = Utils.findRequiredViewAsType(source, R.id.sales_unit_price_text, "field 'salesUnitPriceText'", TextView.class);
    target.salesPriceLabel = Utils.findRequiredViewAsType(source, R.id.sales_price_label, "field 'salesPriceLabel'", TextView.class);
    target.finalPriceText = Utils.findRequiredViewAsType(source, R.id.final_price_text, "field 'finalPriceText'", TextView.class);
    target.finalUnitPriceText = Utils.findRequiredViewAsType(source, R.id.final_unit_price_text, "field 'finalUnitPriceText'", TextView.class);
    target.finalPriceLabel = Utils.findRequiredViewAsType(source, R.id.final_price_label, "field 'finalPriceLabel'", TextView.class);
    target.couponPriceText = Utils.findRequiredViewAsType(source, R.id.coupon_price_text, "field 'couponPriceText'", TextView.class);
    target.couponPriceLabel = Utils.findRequiredViewAsType(source, R.id.coupon_price_label, "field 'couponPriceLabel'", TextView.class);
    // Also binds the project's own list view and quantity picker types, which must match the
    // layout's elements exactly.
    target.handleBarExtraListView = Utils.findRequiredViewAsType(source, R.id.extra_handlebar_list, "field 'handleBarExtraListView'", HandleBarExtraListView.class);
    target.rdsQuantityPicker = Utils.findRequiredViewAsType(source, R.id.rds_subscribe_quantity_picker, "field 'rdsQuantityPicker'", QuantityPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionSelectedOptionView target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that a call arriving during this cleanup also fails,
    // rather than running twice.
    this.target = null;

    // Sets every bound field to null, which releases the view's references to its inflated
    // children. No listeners need removing because none were attached.
    target.nameText = null;
    target.subscribeIcon = null;
    target.subscribeDiscountText = null;
    target.subscribeBannerText = null;
    target.subscribeBannerMoreLink = null;
    target.subscribeBannerLayout = null;
    target.subscribePromotionLayoutContainer = null;
    target.subscribeDeliveryFrequencyButtonContainer = null;
    target.subscribeDeliveryFrequencyDivider = null;
    target.subscribeDeliveryFrequencyLayout = null;
    target.subscribeDeliveryCompany = null;
    target.discountRateText = null;
    target.originalPriceText = null;
    target.salesPriceText = null;
    target.salesUnitPriceText = null;
    target.salesPriceLabel = null;
    target.finalPriceText = null;
    target.finalUnitPriceText = null;
    target.finalPriceLabel = null;
    target.couponPriceText = null;
    target.couponPriceLabel = null;
    target.handleBarExtraListView = null;
    target.rdsQuantityPicker = null;
  }
}
