/*
 * Implements ViewBinding for a layout rooted at a Material AppBarLayout; getRoot returns the root
 * field with that type.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class TravelListPageCollapsingHeaderBinding implements ViewBinding {
  @NonNull
  private AppBarLayout root;

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return root;
  }
}
