/*
 * Serves a ConstraintLayout root through ViewBinding; the covariant getRoot returns the field
 * unchanged as that type.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PopupSdpBottomQuantitySelectContainerBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
