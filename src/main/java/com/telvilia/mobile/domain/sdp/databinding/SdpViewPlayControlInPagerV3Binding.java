/*
 * Implements the ViewBinding root contract for the V3 in-pager play control; getRoot returns the
 * ConstraintLayout held in rootView.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SdpViewPlayControlInPagerV3Binding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
