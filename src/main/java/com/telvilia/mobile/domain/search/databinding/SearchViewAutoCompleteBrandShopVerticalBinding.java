/*
 * Holds a ConstraintLayout as the root of a view binding, and getRoot returns it straight from the
 * stored rootView field.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchViewAutoCompleteBrandShopVerticalBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
