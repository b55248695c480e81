/*
 * Implements ViewBinding for a RelativeLayout-rooted item; getRoot returns whatever rootView
 * holds.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchKeywordHotBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
