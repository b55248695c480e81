/*
 * Implements ViewBinding with a ConstraintLayout root, which getRoot returns typed as such; this
 * binding looks up no child views.
 */
package com.telvilia.mobile.domain.plp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlpViewNewBrandWidgetBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
