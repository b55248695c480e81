/*
 * Implements ViewBinding for the V2 plan detail description item; getRoot returns the FrameLayout
 * in rootView.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SdpViewItemPlanDetailV2DescItemBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
