/*
 * Holds a FrameLayout root only; getRoot returns it typed as FrameLayout, set once by the private
 * constructor.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class IncSdpTooltipViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  private IncSdpTooltipViewBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
