/*
 * View binding whose only member is a ConstraintLayout root, which getRoot returns as stored, with
 * no other views.
 */
package com.telvilia.mobile.domain.category.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityRplusCategoryMenuBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
