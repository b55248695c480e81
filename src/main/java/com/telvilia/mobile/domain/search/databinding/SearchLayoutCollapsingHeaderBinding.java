/*
 * Wraps an AppBarLayout from the Material library as a view binding root, and getRoot returns the
 * stored field unchanged.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class SearchLayoutCollapsingHeaderBinding implements ViewBinding {
  @NonNull
  private AppBarLayout rootView;

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }
}
