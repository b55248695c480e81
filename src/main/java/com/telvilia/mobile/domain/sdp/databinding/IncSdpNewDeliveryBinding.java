/*
 * Wraps a ConstraintLayout root and nothing else; the constructor is private and the class has no
 * factory method, so no code here builds one.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncSdpNewDeliveryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private IncSdpNewDeliveryBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
