/*
 * Holds a plain View root and returns it from getRoot; no child views or factories are declared.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewMultiQuantityDiscountBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
