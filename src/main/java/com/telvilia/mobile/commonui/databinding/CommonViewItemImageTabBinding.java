/*
 * Holds only a ConstraintLayout root field that getRoot returns as is, with no constructor or
 * factory methods.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonViewItemImageTabBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
