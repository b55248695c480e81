/*
 * Binds the total price view's discounted-price, price-prefix and price text fields to views found
 * by id in the source hierarchy, throwing if any is missing or is not a TextView. unbind nulls the
 * three fields and the target, and the null target makes a second call throw
 * IllegalStateException.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelTotalPriceView_ViewBinding implements Unbinder {
  private TravelTotalPriceView target;

  @UiThread
  public TravelTotalPriceView_ViewBinding(TravelTotalPriceView target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id stops the constructor with an exception
    // and leaves the later fields unset.
    target.totalDiscountedPriceText = Utils.findRequiredViewAsType(source, R.id.text_total_discounted_price, "field 'totalDiscountedPriceText'", TextView.class);
    target.totalPricePrefixText = Utils.findRequiredViewAsType(source, R.id.text_total_price_prefix, "field 'totalPricePrefixText'", TextView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'totalPriceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelTotalPriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalDiscountedPriceText = null;
    target.totalPricePrefixText = null;
    target.totalPriceText = null;
  }
}
