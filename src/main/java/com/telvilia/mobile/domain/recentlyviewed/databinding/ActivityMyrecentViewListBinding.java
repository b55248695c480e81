/*
 * Implements ViewBinding around a LinearLayout root, which getRoot returns. No code in this class
 * assigns that field.
 */
package com.telvilia.mobile.domain.recentlyviewed.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityMyrecentViewListBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
