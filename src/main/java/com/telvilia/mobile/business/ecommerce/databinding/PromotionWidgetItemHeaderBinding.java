/*
 * Keeps a ConstraintLayout as a binding's root and returns it from getRoot, the one member
 * ViewBinding requires.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class PromotionWidgetItemHeaderBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
