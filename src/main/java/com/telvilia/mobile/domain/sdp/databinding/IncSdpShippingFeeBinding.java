/*
 * Holds a RelativeLayout root, returned by getRoot with that narrower type; no children are bound
 * and the constructor is private.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class IncSdpShippingFeeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private IncSdpShippingFeeBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
