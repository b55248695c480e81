/*
 * Exposes a ConstraintLayout root through the ViewBinding contract. getRoot hands back the
 * rootView field typed as ConstraintLayout, so callers need no cast.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonViewItemHorizontalProductCardViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
