/*
 * A binding type whose only member, getRoot, returns the rootView field typed as ConstraintLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TravelSingleChoiceItemViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
