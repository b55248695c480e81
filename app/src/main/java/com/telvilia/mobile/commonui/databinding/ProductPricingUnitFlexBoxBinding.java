/*
 * Inflates a pricing layout into a given parent and binds its single FlexboxLayout child, failing
 * fast when that child is absent. inflate attaches the views and then calls bind on the parent
 * itself.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductPricingUnitFlexBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout priceFlexBoxContainer;

  private ProductPricingUnitFlexBoxBinding(@NonNull View rootView,
      @NonNull FlexboxLayout priceFlexBoxContainer) {
    this.rootView = rootView;
    this.priceFlexBoxContainer = priceFlexBoxContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPricingUnitFlexBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches all of the
    // parent's children, not only the ones just added.
    inflater.inflate(R.layout.product_pricing_unit_flex_box, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductPricingUnitFlexBoxBinding bind(@NonNull View rootView) {
    int id = R.id.price_flex_box_container;
    FlexboxLayout priceFlexBoxContainer = ViewBindings.findChildViewById(rootView, id);
    // With one child there is no labelled block; the failing id is known directly and turned into
    // its resource name for the message.
    if (priceFlexBoxContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductPricingUnitFlexBoxBinding((View) rootView, priceFlexBoxContainer);
  }
}
