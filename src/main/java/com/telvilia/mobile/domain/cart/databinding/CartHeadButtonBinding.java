/*
 * Exposes a layout's root as a LinearLayout through getRoot, holding no references to any of its
 * child views.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartHeadButtonBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
