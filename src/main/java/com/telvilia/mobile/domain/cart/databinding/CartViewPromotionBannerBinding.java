/*
 * Adds the promotion banner layout directly into a supplied parent and binds two children, a
 * FlexboxLayout and a FrameLayout, to fields, with the parent itself as the root. bind accepts any
 * View as root since it never casts it, and throws NullPointerException naming the first ID it
 * cannot find.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CartViewPromotionBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final FrameLayout shadowLayout;

  private CartViewPromotionBannerBinding(@NonNull View rootView, @NonNull FlexboxLayout flexbox,
      @NonNull FrameLayout shadowLayout) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens inside this call, so afterwards parent already holds the banner's views
    // and bind(parent) can find them.
    inflater.inflate(R.layout.cart_view_promotion_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static CartViewPromotionBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      FrameLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views, so every field of the new binding
      // is set.
      return new CartViewPromotionBannerBinding(rootView, flexbox, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
