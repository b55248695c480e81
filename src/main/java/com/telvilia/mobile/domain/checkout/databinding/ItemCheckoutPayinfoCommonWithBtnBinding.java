/*
 * Implements ViewBinding by returning the ConstraintLayout held in its private rootView field from
 * getRoot, its only method.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCheckoutPayinfoCommonWithBtnBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
