/*
 * Holds a ConstraintLayout root field and returns it from getRoot; unlike its sibling bindings, it
 * has no inflate or bind factory.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewGuaranteePolicyPopupV2Binding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
