/*
 * Implements ViewBinding for a LinearLayout root, returning the stored rootView field from
 * getRoot.
 */
package com.telvilia.mobile.domain.cart.common.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CartViewCutoffTooltipFlexBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
