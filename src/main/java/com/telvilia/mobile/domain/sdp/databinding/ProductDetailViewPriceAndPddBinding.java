/*
 * Gives typed access to a price section: a top divider, an info LinearLayout, a FlexboxLayout and
 * two PriceAndPddItemView options. bind resolves the five ids beneath the root in a fixed order
 * and builds the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first one missing. inflate requires a parent, inflates into it and binds that parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.PriceAndPddItemView;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewPriceAndPddBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider dividerTop;

  @NonNull
  public final LinearLayout priceAndPddInfoLayout;

  @NonNull
  public final FlexboxLayout priceFlexBoxLayout;

  @NonNull
  public final PriceAndPddItemView priceOptionFirst;

  @NonNull
  public final PriceAndPddItemView priceOptionSecond;

  /**
   * Private, so the only instances are those that bind builds from views it found.
   */
  private ProductDetailViewPriceAndPddBinding(@NonNull View rootView, @NonNull Divider dividerTop,
      @NonNull LinearLayout priceAndPddInfoLayout, @NonNull FlexboxLayout priceFlexBoxLayout,
      @NonNull PriceAndPddItemView priceOptionFirst,
      @NonNull PriceAndPddItemView priceOptionSecond) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.priceAndPddInfoLayout = priceAndPddInfoLayout;
    this.priceFlexBoxLayout = priceFlexBoxLayout;
    this.priceOptionFirst = priceOptionFirst;
    this.priceOptionSecond = priceOptionSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewPriceAndPddBinding bind(@NonNull View rootView) {
    // Shared by every step, so the throw after the block reports the id of whichever lookup
    // failed.
    int id;
    missingId: {
      id = R.id.divider_top;
      Divider dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.price_and_pdd_info_layout;
      LinearLayout priceAndPddInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceAndPddInfoLayout == null) {
        break missingId;
      }

      id = R.id.price_flex_box_layout;
      FlexboxLayout priceFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceFlexBoxLayout == null) {
        break missingId;
      }

      id = R.id.price_option_first;
      // The first and second options share the PriceAndPddItemView type but have separate ids, so
      // each is checked and reported on its own.
      PriceAndPddItemView priceOptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (priceOptionFirst == null) {
        break missingId;
      }

      id = R.id.price_option_second;
      PriceAndPddItemView priceOptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (priceOptionSecond == null) {
        break missingId;
      }

      return new ProductDetailViewPriceAndPddBinding(rootView, dividerTop, priceAndPddInfoLayout,
          priceFlexBoxLayout, priceOptionFirst, priceOptionSecond);
    }
    // For a missing price_option_second the message ends in :id/price_option_second, since
    // getResourceName gives package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewPriceAndPddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // bind is called on parent, which becomes the root, so a null parent is refused before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_price_and_pdd, parent);
    return bind(parent);
  }
}
