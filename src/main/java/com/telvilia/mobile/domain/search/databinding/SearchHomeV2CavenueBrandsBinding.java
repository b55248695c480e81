/*
 * Implements ViewBinding for a FrameLayout root; getRoot returns its only field, rootView.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchHomeV2CavenueBrandsBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
