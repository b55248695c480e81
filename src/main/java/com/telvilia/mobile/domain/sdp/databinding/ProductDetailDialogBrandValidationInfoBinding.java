/*
 * Holds a RelativeLayout as this binding's root and returns it through the ViewBinding getRoot
 * contract, with no child views bound.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailDialogBrandValidationInfoBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
