/*
 * Types the binding's root as a ConstraintLayout and returns it as stored from getRoot; no child
 * views are bound.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewPlayerFloatViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
