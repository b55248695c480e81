/*
 * ViewBinding whose getRoot returns its FrameLayout rootView field; no child views are exposed.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemWideBannerPagerViewBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
