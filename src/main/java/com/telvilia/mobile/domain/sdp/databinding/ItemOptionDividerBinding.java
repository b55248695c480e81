/*
 * Wraps a ConstraintLayout root under the ViewBinding interface; it holds no child views and
 * offers no inflate or bind.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemOptionDividerBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
