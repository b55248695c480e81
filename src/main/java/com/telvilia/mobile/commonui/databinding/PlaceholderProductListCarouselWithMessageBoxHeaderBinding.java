/*
 * Exposes a ConstraintLayout as the binding root, overriding getRoot with the narrower type so
 * callers skip a cast.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlaceholderProductListCarouselWithMessageBoxHeaderBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
