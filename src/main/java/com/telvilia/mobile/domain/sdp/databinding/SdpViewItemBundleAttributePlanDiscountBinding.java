/*
 * Implements ViewBinding for the plan discount attribute item, with getRoot returning the
 * LinearLayout kept in rootView.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SdpViewItemBundleAttributePlanDiscountBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
