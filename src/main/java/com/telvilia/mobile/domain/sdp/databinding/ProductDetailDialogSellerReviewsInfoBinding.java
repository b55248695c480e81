/*
 * Holds a LinearLayout as this binding's root and returns it through the ViewBinding getRoot
 * contract, with no child views bound.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailDialogSellerReviewsInfoBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
