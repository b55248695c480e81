/*
 * Binds the action button and two flexbox containers of the price layout into final fields.
 * inflate attaches the layout to the given parent and passes that parent to bind. bind looks up
 * the three ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewRluxPriceBinding implements ViewBinding {
  /**
   * The view that bind searched. getRoot returns it, and after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponentView actionButton;

  @NonNull
  public final FlexboxLayout contentLayout;

  @NonNull
  public final FlexboxLayout priceFlexboxLayout;

  private ProductDetailViewRluxPriceBinding(@NonNull View rootView,
      @NonNull ButtonComponentView actionButton, @NonNull FlexboxLayout contentLayout,
      @NonNull FlexboxLayout priceFlexboxLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.priceFlexboxLayout = priceFlexboxLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewRluxPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent here. Calling inflate twice on one parent adds
    // a second copy, and bind then meets the first copy's views first.
    inflater.inflate(R.layout.product_detail_view_rlux_price, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewRluxPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      ButtonComponentView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // content_layout is also used by the retail guarantee binding, but here it must be a
      // FlexboxLayout. A view of another type under this id fails the cast.
      FlexboxLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.price_flexbox_layout;
      FlexboxLayout priceFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceFlexboxLayout == null) {
        break missingId;
      }

      return new ProductDetailViewRluxPriceBinding(rootView, actionButton, contentLayout,
          priceFlexboxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
