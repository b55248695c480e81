package com.telvilia.mobile.domain.fbi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FbiSearchBoxBinding implements ViewBinding {
  /**
   * Root view returned by getRoot(), typed as a ConstraintLayout.
   */
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
