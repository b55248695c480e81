/*
 * Implements ViewBinding with one private rootView field, which getRoot returns as a
 * ConstraintLayout.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentNewSeasonBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
