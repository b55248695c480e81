/*
 * ViewBinding exposing only getRoot, which returns the ConstraintLayout held in the private
 * rootView field.
 */
package com.telvilia.mobile.domain.home.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutC3BannerBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
