/*
 * Implements ViewBinding for the font-scale bundle attribute group; getRoot simply returns the
 * View kept in rootView.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SdpViewItemBundleAttributeGroupFontscaleBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
