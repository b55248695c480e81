/*
 * Holds a ConstraintLayout root and hands it out from getRoot, which is all the ViewBinding
 * contract asks of an implementing class.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemGlobalDeliveryInstructionOptionViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
