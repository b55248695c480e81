/*
 * Holds a ConstraintLayout root and returns it from getRoot, with no typed child fields and no
 * inflate or bind factory.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SdpFragmentBundleSetListBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
