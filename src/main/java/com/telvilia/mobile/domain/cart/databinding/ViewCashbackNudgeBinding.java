/*
 * Implements ViewBinding for a layout rooted at the custom WowSignUpNudgeWithCashBackView, which
 * getRoot returns from its private field.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.presentation.view.widget.WowSignUpNudgeWithCashBackView;

public final class ViewCashbackNudgeBinding implements ViewBinding {
  private WowSignUpNudgeWithCashBackView rootView;

  @Override
  @NonNull
  public WowSignUpNudgeWithCashBackView getRoot() {
    return rootView;
  }
}
