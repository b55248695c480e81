/*
 * Exposes a single ConstraintLayout root through getRoot, with no child view fields, factory
 * methods or constructor of its own.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchViewHorizontalProductsWithSelectableLabelBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
