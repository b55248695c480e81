/*
 * Implements the ViewBinding contract for a RelativeLayout root by returning the private rootView
 * field from getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckoutSimplyPayBoxPaymentBoxItemBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
