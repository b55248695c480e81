/*
 * Keeps a ConstraintLayout as the binding's root and exposes it only through the getRoot method
 * that ViewBinding requires.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class CommonViewPromotionCurationWidgetHeaderV2Binding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
