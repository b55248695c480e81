/*
 * Exposes a FrameLayout as the root view of this divider binding through getRoot, returning the
 * stored field.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartSectionDividerBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
