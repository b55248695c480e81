/*
 * ViewBinding with no fields or factories; getRoot always throws NullPointerException saying
 * "Missing required view".
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartSwitchCartBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    throw new NullPointerException("Missing required view");
  }
}
