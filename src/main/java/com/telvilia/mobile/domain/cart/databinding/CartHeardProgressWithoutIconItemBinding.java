/*
 * Implements ViewBinding with a LinearLayout root, returning the private field from getRoot.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartHeardProgressWithoutIconItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
