/*
 * Keeps a ConstraintLayout root for a view binding and exposes it only through the getRoot
 * override ViewBinding requires.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class CommonViewItemHorizontalPromotionCurationV2Binding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
