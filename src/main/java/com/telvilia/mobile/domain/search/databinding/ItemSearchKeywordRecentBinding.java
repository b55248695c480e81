/*
 * Implements ViewBinding with a RelativeLayout root; getRoot returns the rootView field, typed as
 * RelativeLayout.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchKeywordRecentBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
