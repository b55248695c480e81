/*
 * Implements ViewBinding for the font-scale plan-detail attribute item; getRoot returns the
 * FrameLayout stored in rootView.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SdpViewItemBundleAttributeDetailPlanFontscaleBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
