/*
 * Exposes a RelativeLayout as the binding root through getRoot, and declares no fields for child
 * views.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckoutViewFreshbagToolstipsWithDownArrowBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
