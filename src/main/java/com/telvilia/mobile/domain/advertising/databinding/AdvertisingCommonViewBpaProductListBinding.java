/*
 * Implements ViewBinding for a layout with a ConstraintLayout root; getRoot simply returns the
 * held rootView field as is.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdvertisingCommonViewBpaProductListBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
