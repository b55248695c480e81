/*
 * Implements the ViewBinding root contract for the bundle attribute footer; getRoot returns the
 * RelativeLayout kept in rootView.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class SdpViewItemBundleAttributeFooterBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
