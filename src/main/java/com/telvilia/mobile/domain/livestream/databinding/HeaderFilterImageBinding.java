/*
 * Keeps a ConstraintLayout root and returns it through getRoot; it has no child view fields.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderFilterImageBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
