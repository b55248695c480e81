/*
 * Exposes a FrameLayout root through the ViewBinding contract; getRoot returns the rootView field,
 * and the class holds no child view fields.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemPayinfoTextBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
