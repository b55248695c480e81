/*
 * Implements ViewBinding with a private LinearLayout field that getRoot returns under that
 * narrower type.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CartBuyLaterListPopupToastBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
