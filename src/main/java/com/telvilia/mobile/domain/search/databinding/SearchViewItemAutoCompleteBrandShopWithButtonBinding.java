/*
 * Implements ViewBinding over a LinearLayout root returned by getRoot, and declares no child views
 * or inflate and bind factories.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchViewItemAutoCompleteBrandShopWithButtonBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
