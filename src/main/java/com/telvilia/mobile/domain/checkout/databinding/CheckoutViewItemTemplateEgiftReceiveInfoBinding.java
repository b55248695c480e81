package com.telvilia.mobile.domain.checkout.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the ConstraintLayout held in its rootView field through getRoot, the one method
 * ViewBinding declares.
 */
public final class CheckoutViewItemTemplateEgiftReceiveInfoBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
