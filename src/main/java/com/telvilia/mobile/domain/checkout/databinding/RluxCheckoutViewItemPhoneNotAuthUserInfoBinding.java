/*
 * Implements ViewBinding with a GridLayout root kept in a private, non-final field that getRoot
 * returns as is.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

public final class RluxCheckoutViewItemPhoneNotAuthUserInfoBinding implements ViewBinding {
  private GridLayout rootView;

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }
}
