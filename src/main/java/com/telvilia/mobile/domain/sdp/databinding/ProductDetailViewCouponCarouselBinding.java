/*
 * Implements ViewBinding by returning its rootView field, with no child views or factory methods.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewCouponCarouselBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }

}
