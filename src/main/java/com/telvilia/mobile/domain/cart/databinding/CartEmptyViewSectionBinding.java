/*
 * Implements ViewBinding for a ConstraintLayout root, with getRoot returning the rootView field
 * unchanged.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CartEmptyViewSectionBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
