/*
 * Provides a ViewBinding whose getRoot returns the private field holding its
 * WowPreviewDiscountView root, typed as that widget.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.presentation.view.widget.WowPreviewDiscountView;

public final class ViewWowPvNudgeBinding implements ViewBinding {
  private WowPreviewDiscountView rootView;

  @Override
  @NonNull
  public WowPreviewDiscountView getRoot() {
    return rootView;
  }
}
