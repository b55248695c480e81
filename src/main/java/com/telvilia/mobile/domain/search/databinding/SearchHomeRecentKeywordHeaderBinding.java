package com.telvilia.mobile.domain.search.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a ConstraintLayout root and binds no child views.
 */
public final class SearchHomeRecentKeywordHeaderBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
