/*
 * Exposes a GridLayout root through the ViewBinding contract; getRoot returns the rootView field,
 * and the class holds no child view fields.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemPhoneNotAuthUserInfoFontScaleBinding implements ViewBinding {
  @NonNull
  private GridLayout rootView;

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }
}
