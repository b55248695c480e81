/*
 * Gives the plan-detail bundle attribute item a ViewBinding root, with getRoot returning the
 * FrameLayout held in rootView.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SdpViewItemBundleAttributeDetailPlanBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
