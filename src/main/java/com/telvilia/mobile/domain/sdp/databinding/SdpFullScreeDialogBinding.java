/*
 * Wraps only a ConstraintLayout root for ViewBinding: the private constructor stores it and
 * getRoot returns it, with no child views looked up.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SdpFullScreeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SdpFullScreeDialogBinding(@NonNull ConstraintLayout rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


}
