/*
 * Implements ViewBinding for a RelativeLayout root, and getRoot simply hands back the stored
 * rootView field.
 */
package com.telvilia.mobile.domain.cart.common.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCoupangDetailCartBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
