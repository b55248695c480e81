/*
 * Implements ViewBinding with a single ConstraintLayout field, which getRoot returns as the root
 * view.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemMsgBoxBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
