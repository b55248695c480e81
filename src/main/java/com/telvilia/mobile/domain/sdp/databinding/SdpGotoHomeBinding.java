/*
 * Keeps a FrameLayout root and returns it from getRoot; there are no child fields, and only the
 * private constructor sets the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SdpGotoHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SdpGotoHomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }


}
