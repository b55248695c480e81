/*
 * Implements ViewBinding for a LinearLayout-rooted item; getRoot returns whatever the rootView
 * field holds.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHorizontalBasicLargeBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
