/*
 * Exposes a ConstraintLayout root through getRoot for the ViewBinding contract; this class has no
 * constructor, inflate or bind method.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChameleonWithRelayoutBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
