package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchViewKeywordRankingBinding implements ViewBinding {
  // Never assigned here, so getRoot() returns null.
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
