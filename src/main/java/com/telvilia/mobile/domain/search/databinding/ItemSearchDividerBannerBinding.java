/*
 * Implements ViewBinding for a LinearLayout-rooted item; getRoot returns the rootView field as it
 * is.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchDividerBannerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
