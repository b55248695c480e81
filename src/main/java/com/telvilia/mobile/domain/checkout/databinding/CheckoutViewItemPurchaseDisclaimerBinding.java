/*
 * Exposes a plain View root through the ViewBinding contract; getRoot returns the rootView field,
 * and the class holds no child view fields.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemPurchaseDisclaimerBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
