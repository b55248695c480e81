package com.telvilia.mobile.domain.checkout.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root ConstraintLayout. No child views are bound.
 */
public final class CheckoutViewItemTextWithBtnBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
