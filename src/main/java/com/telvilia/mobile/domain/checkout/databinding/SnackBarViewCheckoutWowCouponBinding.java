/*
 * Implements ViewBinding over a plain View root held in a private field and returned by getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SnackBarViewCheckoutWowCouponBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
