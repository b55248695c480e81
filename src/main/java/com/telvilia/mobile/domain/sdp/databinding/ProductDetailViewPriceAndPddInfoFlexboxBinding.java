/*
 * Binds a layout whose only required child is the FlexboxLayout with id product_detail_flexbox.
 * inflate attaches the layout to the given parent and binds that parent, so getRoot returns the
 * parent. bind does a single lookup. If the view is absent it throws a NullPointerException naming
 * the id by its resource name; otherwise it builds the binding.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewPriceAndPddInfoFlexboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout productDetailFlexbox;

  private ProductDetailViewPriceAndPddInfoFlexboxBinding(@NonNull View rootView,
      @NonNull FlexboxLayout productDetailFlexbox) {
    this.rootView = rootView;
    this.productDetailFlexbox = productDetailFlexbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewPriceAndPddInfoFlexboxBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent fails here, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_price_and_pdd_info_flexbox, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewPriceAndPddInfoFlexboxBinding bind(@NonNull View rootView) {
    // With only one id there is no labelled block; the failure path is written inline and uses the
    // same message format as the larger bindings.
    int id = R.id.product_detail_flexbox;
    FlexboxLayout productDetailFlexbox = ViewBindings.findChildViewById(rootView, id);
    if (productDetailFlexbox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductDetailViewPriceAndPddInfoFlexboxBinding(rootView, productDetailFlexbox);
  }
}
