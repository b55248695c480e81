/*
 * Presents the rootView field as a ConstraintLayout root through ViewBinding, with getRoot
 * narrowed from View.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PopupSdpBottomQuantityItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
