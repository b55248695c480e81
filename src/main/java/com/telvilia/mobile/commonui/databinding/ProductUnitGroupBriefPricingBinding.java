/*
 * Binds a brief pricing layout with a delivery badge and three price texts, all required. inflate
 * attaches the layout to a caller's parent and binds that parent. bind looks the children up in a
 * fixed order and returns a holder only when each one exists; otherwise it throws, naming the
 * first absent id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ProductUnitGroupBriefPricingBinding implements ViewBinding {
  /**
   * Points at the parent given to inflate, or at whatever view bind received.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deliveryBadgeView;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView saleUnitPrice;

  private ProductUnitGroupBriefPricingBinding(@NonNull View rootView,
      @NonNull ImageView deliveryBadgeView, @NonNull TextView originalPrice,
      @NonNull TextView salePrice, @NonNull TextView saleUnitPrice) {
    this.rootView = rootView;
    this.deliveryBadgeView = deliveryBadgeView;
    this.originalPrice = originalPrice;
    this.salePrice = salePrice;
    this.saleUnitPrice = saleUnitPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupBriefPricingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views join parent here before any lookup, so they remain attached if bind then throws.
    inflater.inflate(R.layout.product_unit_group_brief_pricing, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitGroupBriefPricingBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.delivery_badge_view;
      ImageView deliveryBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadgeView == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.sale_unit_price;
      TextView saleUnitPrice = ViewBindings.findChildViewById(rootView, id);
      // This is the last lookup; once execution gets here, only sale_unit_price can be absent.
      if (saleUnitPrice == null) {
        break missingId;
      }

      return new ProductUnitGroupBriefPricingBinding((View) rootView, deliveryBadgeView,
          originalPrice, salePrice, saleUnitPrice);
    }
    // For example, with original_price and sale_price both absent, id is R.id.original_price when
    // the break happens, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
