/*
 * Implements the ViewBinding contract for a LinearLayout root by returning the private rootView
 * field from getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckoutRequestFailLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
