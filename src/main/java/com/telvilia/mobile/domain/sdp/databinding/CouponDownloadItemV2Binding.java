/*
 * Binding that keeps only a RelativeLayout root and returns it from getRoot.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CouponDownloadItemV2Binding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
