/*
 * Implements ViewBinding for the bundle attribute group, returning the plain View held in rootView
 * from getRoot.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SdpViewItemBundleAttributeGroupBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
