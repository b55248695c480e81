/*
 * Implements the ViewBinding contract for a FrameLayout root by returning the private rootView
 * field from getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckoutSimplyPayBoxPaymentPopWindowBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
