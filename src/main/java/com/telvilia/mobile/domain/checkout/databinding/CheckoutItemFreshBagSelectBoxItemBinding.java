/*
 * Exposes a FrameLayout root through getRoot, with no child view references and no inflate or bind
 * methods.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckoutItemFreshBagSelectBoxItemBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
