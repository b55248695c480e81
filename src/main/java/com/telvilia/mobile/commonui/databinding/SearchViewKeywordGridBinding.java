package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * No inflate or bind exist here, so nothing sets rootView.
 */
public final class SearchViewKeywordGridBinding implements ViewBinding {
  // Never assigned here, so getRoot() returns null.
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
