/*
 * ViewBinding with no view fields or factory methods; every getRoot call throws
 * NullPointerException reading "Missing required view".
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartItemThresholdBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    throw new NullPointerException("Missing required view");
  }
}
