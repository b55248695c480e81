/*
 * Gives typed access to a price section made of a top divider, an info LinearLayout and two
 * PriceAndPddHorizontalItemView options. bind checks the four ids beneath the root in a fixed
 * order and throws a NullPointerException naming the first one missing. inflate requires a parent,
 * inflates into it and binds it.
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
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.PriceAndPddHorizontalItemView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewPriceAndPddHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider dividerTop;

  @NonNull
  public final LinearLayout priceAndPddInfoLayout;

  @NonNull
  public final PriceAndPddHorizontalItemView priceOptionFirst;

  @NonNull
  public final PriceAndPddHorizontalItemView priceOptionSecond;

  /**
   * Private; bind is the only path in, and it passes only views it has found.
   */
  private ProductDetailViewPriceAndPddHorizontalBinding(@NonNull View rootView,
      @NonNull Divider dividerTop, @NonNull LinearLayout priceAndPddInfoLayout,
      @NonNull PriceAndPddHorizontalItemView priceOptionFirst,
      @NonNull PriceAndPddHorizontalItemView priceOptionSecond) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.priceAndPddInfoLayout = priceAndPddInfoLayout;
    this.priceOptionFirst = priceOptionFirst;
    this.priceOptionSecond = priceOptionSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewPriceAndPddHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the failed lookup, skipping the return.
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

      id = R.id.price_option_first;
      // A view under price_option_first of any other class fails the cast to
      // PriceAndPddHorizontalItemView with ClassCastException rather than failing the null check.
      PriceAndPddHorizontalItemView priceOptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (priceOptionFirst == null) {
        break missingId;
      }

      id = R.id.price_option_second;
      PriceAndPddHorizontalItemView priceOptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (priceOptionSecond == null) {
        break missingId;
      }

      return new ProductDetailViewPriceAndPddHorizontalBinding(rootView, dividerTop,
          priceAndPddInfoLayout, priceOptionFirst, priceOptionSecond);
    }
    // Resolves the failed id to its package:type/entry name; when the first lookup fails, for
    // example, the name ends in :id/divider_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewPriceAndPddHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate call attach the layout to it before bind searches it.
    inflater.inflate(R.layout.product_detail_view_price_and_pdd_horizontal, parent);
    return bind(parent);
  }
}
