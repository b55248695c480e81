/*
 * Implements ViewBinding with a RelativeLayout root, letting getRoot return the stored rootView
 * without callers casting it.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartReminderBundleViewBinding implements ViewBinding {

  private RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
