/*
 * Returns its private rootView field from getRoot.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewInstantOptionPickerItemViewBinding implements ViewBinding {
  private LinearLayout rootView;

  /**
   * Narrows the return type to LinearLayout, so callers can use LinearLayout methods without
   * casting.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
