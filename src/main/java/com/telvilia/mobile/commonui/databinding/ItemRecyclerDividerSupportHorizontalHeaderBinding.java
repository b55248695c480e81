/*
 * Implements ViewBinding for a layout whose root is a ConstraintLayout, returning the stored
 * rootView field from getRoot unchanged.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRecyclerDividerSupportHorizontalHeaderBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
