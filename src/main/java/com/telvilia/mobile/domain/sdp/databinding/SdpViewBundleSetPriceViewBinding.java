/*
 * Turns the bundle set price layout into a typed holder of seven child views: three FlexboxLayout
 * containers, a LinearLayout, a price text, a discount label text and a badge image. inflate
 * builds the tree and hands the root to bind, which looks up all seven under the root in a fixed
 * order. It builds the holder through the private constructor only when none is missing. Callers
 * then reach the children through the public final fields and the root through getRoot.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The constructor is private, so every instance comes from bind and holds non-null references that
 * never change.
 */
public final class SdpViewBundleSetPriceViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FlexboxLayout productDiscountInfoFlexboxLayout;

  public final LinearLayout productDiscountInfoLayout;

  public final TextView productDiscountLabel;

  public final TextView productPrice;

  public final ImageView productPriceBadge;

  public final FlexboxLayout productPriceUnit;

  public final FlexboxLayout productPricingUnitFlexboxLayout;

  private SdpViewBundleSetPriceViewBinding(ConstraintLayout rootView,
      FlexboxLayout productDiscountInfoFlexboxLayout,
      LinearLayout productDiscountInfoLayout, TextView productDiscountLabel,
      TextView productPrice, ImageView productPriceBadge,
      FlexboxLayout productPriceUnit,
      FlexboxLayout productPricingUnitFlexboxLayout) {
    this.rootView = rootView;
    this.productDiscountInfoFlexboxLayout = productDiscountInfoFlexboxLayout;
    this.productDiscountInfoLayout = productDiscountInfoLayout;
    this.productDiscountLabel = productDiscountLabel;
    this.productPrice = productPrice;
    this.productPriceBadge = productPriceBadge;
    this.productPriceUnit = productPriceUnit;
    this.productPricingUnitFlexboxLayout = productPricingUnitFlexboxLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attaching is done by hand after inflation, so bind always sees the inflated root, not parent.
   * attachToParent true with a null parent fails in addView.
   */
  public static SdpViewBundleSetPriceViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdp_view_bundle_set_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SdpViewBundleSetPriceViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the last ID tried, which is what the failure path after this block needs.
    missingId: {
      id = R.id.product_discount_info_flexbox_layout;
      FlexboxLayout productDiscountInfoFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDiscountInfoFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.product_discount_info_layout;
      LinearLayout productDiscountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDiscountInfoLayout == null) {
        break missingId;
      }

      id = R.id.product_discount_label;
      TextView productDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (productDiscountLabel == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_badge;
      ImageView productPriceBadge = ViewBindings.findChildViewById(rootView, id);
      if (productPriceBadge == null) {
        break missingId;
      }

      // product_price_unit and product_pricing_unit_flexbox_layout are two distinct IDs. Both must
      // exist, and a view of another type under either ID throws ClassCastException here.
      id = R.id.product_price_unit;
      FlexboxLayout productPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (productPriceUnit == null) {
        break missingId;
      }

      id = R.id.product_pricing_unit_flexbox_layout;
      FlexboxLayout productPricingUnitFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPricingUnitFlexboxLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found; a root of another type throws
      // ClassCastException.
      return new SdpViewBundleSetPriceViewBinding((ConstraintLayout) rootView,
          productDiscountInfoFlexboxLayout, productDiscountInfoLayout, productDiscountLabel,
          productPrice, productPriceBadge, productPriceUnit, productPricingUnitFlexboxLayout);
    }
    // getResourceName yields a package:type/entry string, for example one ending in
    // id/product_price when only that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
