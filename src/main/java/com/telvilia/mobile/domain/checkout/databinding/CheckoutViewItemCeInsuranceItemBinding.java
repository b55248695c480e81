package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes a LinearLayout as the binding root through getRoot, and declares no fields for child
 * views.
 */
public final class CheckoutViewItemCeInsuranceItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
