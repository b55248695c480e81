/*
 * Supplies the ConstraintLayout held in rootView as the root view of a binding, meeting the
 * ViewBinding getRoot contract.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAutoCompleteAttributeRecentKeywordLargeFontBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
