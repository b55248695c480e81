/*
 * Presents a plain View as the binding root; getRoot hands back the stored rootView field
 * unchanged.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartPurchaseLayoutBinding implements ViewBinding {

  private View rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
