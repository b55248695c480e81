/*
 * Meets the ViewBinding contract by returning its ConstraintLayout root from getRoot; it declares
 * no child view fields and no inflate or bind methods.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAutoCompleteAttributeRecentKeywordBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
