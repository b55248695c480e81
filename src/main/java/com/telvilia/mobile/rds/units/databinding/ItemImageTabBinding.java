/*
 * Binding with a ConstraintLayout root: getRoot returns rootView with that narrower type, so
 * callers need no cast.
 */
package com.telvilia.mobile.rds.units.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemImageTabBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
