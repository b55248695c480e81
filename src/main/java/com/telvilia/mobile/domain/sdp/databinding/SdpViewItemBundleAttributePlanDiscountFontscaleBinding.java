/*
 * Implements ViewBinding for the font-scale plan discount item; getRoot returns the LinearLayout
 * stored in the rootView field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SdpViewItemBundleAttributePlanDiscountFontscaleBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
