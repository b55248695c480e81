/*
 * Implements ViewBinding for a LinearLayout-rooted item; getRoot simply returns the current value
 * of rootView.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHorizontalProductFbiWidgetViewBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
