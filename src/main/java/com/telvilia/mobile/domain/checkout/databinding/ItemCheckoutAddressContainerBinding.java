/*
 * Inflates the item_checkout_address_container layout and wraps its LinearLayout root, exposing
 * that same root as the container field. No child views are looked up.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.R;

public final class ItemCheckoutAddressContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ItemCheckoutAddressContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutAddressContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only on request. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_checkout_address_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutAddressContainerBinding bind(@NonNull View rootView) {
    // The explicit null check reports the argument name rootView instead of failing later on the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as container, so a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new ItemCheckoutAddressContainerBinding((LinearLayout) rootView, container);
  }
}
