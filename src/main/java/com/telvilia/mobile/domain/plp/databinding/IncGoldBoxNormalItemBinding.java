/*
 * Exposes a ConstraintLayout root through ViewBinding's getRoot; it declares no child view fields
 * and no inflate or bind methods.
 */
package com.telvilia.mobile.domain.plp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncGoldBoxNormalItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
