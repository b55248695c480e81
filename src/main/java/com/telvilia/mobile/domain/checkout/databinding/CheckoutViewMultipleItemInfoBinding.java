/*
 * Exposes a layout's root container through the ViewBinding interface, with getRoot typed as
 * FrameLayout so callers need no cast.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckoutViewMultipleItemInfoBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
