/*
 * Exposes a LinearLayout root through the ViewBinding interface, holding no child references and
 * offering no inflate or bind method.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemPayinfoBoxBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
