/*
 * Implements ViewBinding with a ConstraintLayout root; getRoot returns the rootView field as
 * typed, with no cast needed by callers.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemProductBannerAdMarkRightBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
