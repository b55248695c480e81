/*
 * Exposes a ConstraintLayout as the root of a ViewBinding, and getRoot returns the stored rootView
 * field exactly as it stands.
 */
package com.telvilia.mobile.domain.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPermissionRluxBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
