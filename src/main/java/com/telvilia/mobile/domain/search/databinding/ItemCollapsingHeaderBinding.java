/*
 * Supplies the AppBarLayout held in rootView as the root view of this binding through getRoot.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ItemCollapsingHeaderBinding implements ViewBinding {
  private AppBarLayout rootView;

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }
}
