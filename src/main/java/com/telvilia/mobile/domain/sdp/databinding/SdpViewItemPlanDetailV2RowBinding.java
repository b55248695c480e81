/*
 * Implements ViewBinding for the V2 plan detail row; getRoot returns the LinearLayout kept in
 * rootView.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SdpViewItemPlanDetailV2RowBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
