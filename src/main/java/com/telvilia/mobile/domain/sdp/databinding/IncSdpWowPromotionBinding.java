/*
 * Wraps a LinearLayout root with no bound children; there is no factory method, only a private
 * constructor that stores the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class IncSdpWowPromotionBinding implements ViewBinding {
  private final LinearLayout rootView;

  private IncSdpWowPromotionBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
