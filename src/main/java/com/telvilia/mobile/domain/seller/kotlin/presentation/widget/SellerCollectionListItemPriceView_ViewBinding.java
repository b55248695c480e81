/*
 * Binds the four price text views of a SellerCollectionListItemPriceView: discounted description,
 * discount rate, original price and sale price, and nulls them on unbind. Unlike the other
 * bindings alongside it, it has no layout field.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public final class SellerCollectionListItemPriceView_ViewBinding implements Unbinder {
  private SellerCollectionListItemPriceView target;

  @UiThread
  public SellerCollectionListItemPriceView_ViewBinding(SellerCollectionListItemPriceView target,
      View source) {
    this.target = target;

    // All four lookups are typed as TextView. A missing ID, or a view of another type under one of
    // these IDs, throws IllegalStateException with the quoted field name.
    target.discountedDescriptionText = Utils.findRequiredViewAsType(source, R.id.discounted_description_text, "field 'discountedDescriptionText'", TextView.class);
    target.discountRateText = Utils.findRequiredViewAsType(source, R.id.discount_rate_text, "field 'discountRateText'", TextView.class);
    target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.original_price_text, "field 'originalPriceText'", TextView.class);
    target.salePriceText = Utils.findRequiredViewAsType(source, R.id.sale_price_text, "field 'salePriceText'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerCollectionListItemPriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.discountedDescriptionText = null;
    target.discountRateText = null;
    target.originalPriceText = null;
    target.salePriceText = null;
  }
}
