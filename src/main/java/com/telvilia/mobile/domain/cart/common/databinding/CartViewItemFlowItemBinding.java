/*
 * Implements ViewBinding over a ConstraintLayout root, handing back the stored rootView field from
 * getRoot.
 */
package com.telvilia.mobile.domain.cart.common.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CartViewItemFlowItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
