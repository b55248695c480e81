/*
 * Exposes a ConstraintLayout as the binding root; getRoot returns the rootView field as it stands,
 * and no child views are bound here.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemFashionOptionTitleBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
