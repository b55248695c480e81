/*
 * Binds the product_wish_bottom_button_view layout, inflated directly into a given parent, to its
 * FlexboxLayout button_layout and Divider divider. inflate rejects a null parent, adds the
 * layout's views to it and binds the parent, so getRoot returns that parent. bind throws a
 * NullPointerException naming the first of the two IDs it cannot find.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.wish.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductWishBottomButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout buttonLayout;

  @NonNull
  public final Divider divider;

  private ProductWishBottomButtonViewBinding(@NonNull View rootView,
      @NonNull FlexboxLayout buttonLayout, @NonNull Divider divider) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductWishBottomButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this check fails fast before any
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_wish_bottom_button_view, parent);
    // bind runs on parent because the two-argument inflate placed the layout's views under it.
    return bind(parent);
  }

  @NonNull
  public static ProductWishBottomButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_layout;
      FlexboxLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is stored uncast, so any view that holds both IDs can serve as the root.
      return new ProductWishBottomButtonViewBinding(rootView, buttonLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
