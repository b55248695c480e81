/*
 * Holds only a ConstraintLayout root, handed back unchanged by getRoot; the private constructor is
 * the only way to set it, and no view is looked up here.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SdpCheckboxOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SdpCheckboxOptionItemBinding(@NonNull ConstraintLayout rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


}
