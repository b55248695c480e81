/*
 * Exposes a root typed only as View through getRoot, with no child view references or bind logic.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckoutOneTouchCartBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
