/*
 * Binding with a single LinearLayout root field, which getRoot returns with that type.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CouponDownloadRocketWowItemRdsV3Binding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
