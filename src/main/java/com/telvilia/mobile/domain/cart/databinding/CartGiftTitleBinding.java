/*
 * Binds a layout whose root is itself a TextView, returned as that type from getRoot, with no
 * other fields.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartGiftTitleBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
