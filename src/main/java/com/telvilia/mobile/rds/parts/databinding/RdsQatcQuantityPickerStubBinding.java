/*
 * ViewBinding whose getRoot returns rootView typed as ConstraintLayout, so callers reach
 * ConstraintLayout methods without a cast.
 */
package com.telvilia.mobile.rds.parts.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RdsQatcQuantityPickerStubBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
