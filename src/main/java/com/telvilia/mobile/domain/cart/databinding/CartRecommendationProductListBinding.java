/*
 * Implements ViewBinding with a FrameLayout-typed root, so getRoot gives callers the stored
 * rootView without any cast.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartRecommendationProductListBinding implements ViewBinding {

  private FrameLayout rootView;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
