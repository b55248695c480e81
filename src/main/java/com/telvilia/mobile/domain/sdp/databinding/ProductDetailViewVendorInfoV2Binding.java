/*
 * Implements ViewBinding only through getRoot, which returns the rootView field; the class
 * declares no lookups, inflation or child fields.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewVendorInfoV2Binding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
