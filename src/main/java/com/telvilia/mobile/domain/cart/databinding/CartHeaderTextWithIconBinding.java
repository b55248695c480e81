/*
 * Implements ViewBinding with a FlexboxLayout root, which getRoot returns from the private field
 * so callers get the flexbox type.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class CartHeaderTextWithIconBinding implements ViewBinding {
  @NonNull
  private FlexboxLayout root;

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return root;
  }
}
