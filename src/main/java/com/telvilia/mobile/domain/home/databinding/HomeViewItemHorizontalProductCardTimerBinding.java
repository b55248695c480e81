/*
 * Wraps a ConstraintLayout root for the ViewBinding contract, and getRoot simply returns the
 * rootView field as it currently stands.
 */
package com.telvilia.mobile.domain.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeViewItemHorizontalProductCardTimerBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
