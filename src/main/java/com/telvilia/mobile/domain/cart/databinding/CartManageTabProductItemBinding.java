/*
 * Exposes a RelativeLayout root through getRoot as a view binding; the class declares no factory,
 * constructor or other view fields.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartManageTabProductItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
