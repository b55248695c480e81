/*
 * Holds a plain View as a view binding's root and returns that stored field from getRoot.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchViewAdBannerSmallBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
