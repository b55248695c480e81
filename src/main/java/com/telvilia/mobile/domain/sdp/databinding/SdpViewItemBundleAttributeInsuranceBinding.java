/*
 * Implements ViewBinding for the insurance bundle attribute item; getRoot returns the
 * ConstraintLayout stored in the rootView field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SdpViewItemBundleAttributeInsuranceBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
