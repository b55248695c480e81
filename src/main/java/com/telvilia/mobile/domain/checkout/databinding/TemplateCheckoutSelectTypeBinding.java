/*
 * Implements ViewBinding with a CheckoutSelectTypeView root; getRoot returns the rootView field
 * typed as that view, so callers need no cast.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutSelectTypeView;

public final class TemplateCheckoutSelectTypeBinding implements ViewBinding {
  private CheckoutSelectTypeView rootView;

  @Override
  @NonNull
  public CheckoutSelectTypeView getRoot() {
    return rootView;
  }
}
