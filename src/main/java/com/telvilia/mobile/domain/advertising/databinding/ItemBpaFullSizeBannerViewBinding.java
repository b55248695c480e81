/*
 * Implements ViewBinding for a ConstraintLayout root; getRoot returns whatever view the non-final
 * rootView field holds.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBpaFullSizeBannerViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
