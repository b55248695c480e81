/*
 * Implements ViewBinding for a LinearLayout-rooted item; getRoot just returns the value held in
 * rootView.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemNoHitLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
