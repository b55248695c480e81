/*
 * Implements ViewBinding by returning its single ConstraintLayout field as the root view.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SlideFilterChildHierarchyItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
