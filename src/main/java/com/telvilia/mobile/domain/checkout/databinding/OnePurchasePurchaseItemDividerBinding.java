/*
 * Holds a LinearLayout root for the ViewBinding contract with no child views; getRoot returns the
 * stored rootView field.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OnePurchasePurchaseItemDividerBinding
    implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
