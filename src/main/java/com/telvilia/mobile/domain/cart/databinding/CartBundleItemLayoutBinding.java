/*
 * Implements ViewBinding around a private View field, which getRoot returns unchanged.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CartBundleItemLayoutBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
