/*
 * Exposes a root view through the ViewBinding contract by returning its private rootView field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewInstallationInfoVerticalBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
