/*
 * Holds one root view and returns it from getRoot to meet the ViewBinding interface.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewPurchaseHistoryBannerBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
