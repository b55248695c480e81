/*
 * Binds the three flexbox containers of the foldable price layout: an expanded one, a folded one
 * and a price one. inflate puts the layout into the parent and binds that parent. bind resolves
 * each id in turn and builds the instance only when all three exist, otherwise it throws with the
 * name of the first missing id.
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

public final class ProductDetailViewRluxFoldablePriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout expandedFlexboxLayout;

  @NonNull
  public final FlexboxLayout foldedFlexboxLayout;

  @NonNull
  public final FlexboxLayout priceFlexboxLayout;

  /**
   * Private, so instances come only from bind, which passes views already checked to be non-null.
   */
  private ProductDetailViewRluxFoldablePriceBinding(@NonNull View rootView,
      @NonNull FlexboxLayout expandedFlexboxLayout, @NonNull FlexboxLayout foldedFlexboxLayout,
      @NonNull FlexboxLayout priceFlexboxLayout) {
    this.rootView = rootView;
    this.expandedFlexboxLayout = expandedFlexboxLayout;
    this.foldedFlexboxLayout = foldedFlexboxLayout;
    this.priceFlexboxLayout = priceFlexboxLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewRluxFoldablePriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_rlux_foldable_price, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewRluxFoldablePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expanded_flexbox_layout;
      // All three fields share the FlexboxLayout type, so a view of the wrong type is caught only
      // by the cast here. Two views with the same id resolve to whichever the search meets first.
      FlexboxLayout expandedFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.folded_flexbox_layout;
      FlexboxLayout foldedFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldedFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.price_flexbox_layout;
      FlexboxLayout priceFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceFlexboxLayout == null) {
        break missingId;
      }

      return new ProductDetailViewRluxFoldablePriceBinding(rootView, expandedFlexboxLayout,
          foldedFlexboxLayout, priceFlexboxLayout);
    }
    // For example, with the expanded and folded layouts found but no price layout, the message
    // names price_flexbox_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
