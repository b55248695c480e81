/*
 * Implements ViewBinding with getRoot narrowed to LinearLayout, returning the one stored rootView
 * field unchanged.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewShareEgiftEgiftBottomHorizontalBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
