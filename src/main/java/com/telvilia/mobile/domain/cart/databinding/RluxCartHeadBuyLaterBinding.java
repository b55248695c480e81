/*
 * Implements ViewBinding for a layout rooted at a ConstraintLayout; getRoot returns that private
 * field, and no children are exposed.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RluxCartHeadBuyLaterBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
