/*
 * Binds a wide pricing layout, exposing its five required child views as typed final fields.
 * inflate adds the layout under a caller's parent and passes that parent to bind, which resolves
 * the children in a fixed order and builds the holder only when every one is present. The first
 * absent child stops the search and alone decides the error message, even if later ones are absent
 * too.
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
import com.telvilia.mobile.rds.parts.PricingPart;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductPricingUnitHorizontalLargeBinding implements ViewBinding {
  /**
   * Set once from bind's argument; inflate passes its parent here, so getRoot returns the caller's
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deliveryBadgeView;

  @NonNull
  public final TextView discountTagContainer;

  @NonNull
  public final FlexboxLayout priceContainerView;

  @NonNull
  public final PricingPart salePriceView;

  @NonNull
  public final TextView unitPriceView;

  private ProductPricingUnitHorizontalLargeBinding(@NonNull View rootView,
      @NonNull ImageView deliveryBadgeView, @NonNull TextView discountTagContainer,
      @NonNull FlexboxLayout priceContainerView, @NonNull PricingPart salePriceView,
      @NonNull TextView unitPriceView) {
    this.rootView = rootView;
    this.deliveryBadgeView = deliveryBadgeView;
    this.discountTagContainer = discountTagContainer;
    this.priceContainerView = priceContainerView;
    this.salePriceView = salePriceView;
    this.unitPriceView = unitPriceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPricingUnitHorizontalLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent rather than returning a detached view, so the binding never owns a
    // separate root.
    inflater.inflate(R.layout.product_pricing_unit_horizontal_large, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductPricingUnitHorizontalLargeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.delivery_badge_view;
      ImageView deliveryBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadgeView == null) {
        break missingId;
      }

      id = R.id.discountTagContainer;
      TextView discountTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountTagContainer == null) {
        break missingId;
      }

      id = R.id.price_container_view;
      FlexboxLayout priceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (priceContainerView == null) {
        break missingId;
      }

      id = R.id.sale_price_view;
      // findChildViewById casts generically, so a view of another class under this id fails with a
      // ClassCastException at this assignment rather than giving null.
      PricingPart salePriceView = ViewBindings.findChildViewById(rootView, id);
      if (salePriceView == null) {
        break missingId;
      }

      id = R.id.unit_price_view;
      TextView unitPriceView = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceView == null) {
        break missingId;
      }

      return new ProductPricingUnitHorizontalLargeBinding((View) rootView, deliveryBadgeView,
          discountTagContainer, priceContainerView, salePriceView, unitPriceView);
    }
    // For example, if delivery_badge_view is found but discountTagContainer is not, id still holds
    // R.id.discountTagContainer and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
