/*
 * Implements ViewBinding for a layout rooted in a RelativeLayout; getRoot returns the rootView
 * field and no child views are exposed.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class SellerCollectionCarouselImageLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
