/*
 * Exposes a layout's root through the ViewBinding interface, with getRoot typed as RelativeLayout
 * so callers need no cast.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckoutViewTipsContentBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
