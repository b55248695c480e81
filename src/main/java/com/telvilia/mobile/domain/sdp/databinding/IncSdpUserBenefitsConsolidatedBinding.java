/*
 * Keeps a LinearLayout root with no child fields; the class has no inflate or bind, so only its
 * private constructor sets the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class IncSdpUserBenefitsConsolidatedBinding implements ViewBinding {
  private final LinearLayout rootView;

  private IncSdpUserBenefitsConsolidatedBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
