/*
 * Exposes a ConstraintLayout as the root view through the ViewBinding getRoot contract, with no
 * child views bound.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonViewShareSwitchItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
