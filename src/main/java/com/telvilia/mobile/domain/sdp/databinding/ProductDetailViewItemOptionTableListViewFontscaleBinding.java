/*
 * Implements ViewBinding with nothing but getRoot, which hands back the private rootView field
 * unchanged; no views are looked up.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewItemOptionTableListViewFontscaleBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
