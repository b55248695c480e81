/*
 * ViewBinding whose getRoot returns its FrameLayout rootView field, with no child fields bound.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemWideBannerPagerViewV3Binding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
