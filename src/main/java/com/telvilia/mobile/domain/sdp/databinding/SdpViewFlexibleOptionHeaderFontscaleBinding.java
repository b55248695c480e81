/*
 * Satisfies ViewBinding with getRoot alone, which returns the rootView field as a
 * ConstraintLayout; no children are bound.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SdpViewFlexibleOptionHeaderFontscaleBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
