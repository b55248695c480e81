/*
 * Implements ViewBinding over a LinearLayout root; getRoot returns the stored rootView with its
 * narrower type.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartReminderBundleItemBinding implements ViewBinding {

  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
