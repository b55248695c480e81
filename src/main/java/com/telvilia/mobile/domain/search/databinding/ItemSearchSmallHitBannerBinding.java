/*
 * Implements ViewBinding for a LinearLayout-rooted item; getRoot returns the rootView field
 * unchanged.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchSmallHitBannerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
