/*
 * Implements ViewBinding with only a private ConstraintLayout root, returned as-is by getRoot; it
 * declares no child views or factories.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchViewItemAutoCompleteBrandShopHorizontalBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
