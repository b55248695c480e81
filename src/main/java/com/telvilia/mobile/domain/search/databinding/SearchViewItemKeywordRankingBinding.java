/*
 * Exposes a RelativeLayout root through getRoot, returning whatever the private rootView field
 * currently holds.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchViewItemKeywordRankingBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
