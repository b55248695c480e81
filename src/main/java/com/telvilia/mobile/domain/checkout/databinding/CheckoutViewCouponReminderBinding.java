/*
 * Exposes a FrameLayout as the binding root through getRoot; the class declares no child view
 * fields.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckoutViewCouponReminderBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
