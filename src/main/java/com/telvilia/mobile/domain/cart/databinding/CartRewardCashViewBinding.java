/*
 * Exposes a LinearLayout as the root view of this reward binding through getRoot, returning the
 * stored field.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartRewardCashViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
