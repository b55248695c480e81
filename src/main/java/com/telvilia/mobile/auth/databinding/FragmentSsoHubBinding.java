/*
 * View binding with only a ConstraintLayout root, which getRoot returns with its concrete type
 * rather than View.
 */
package com.telvilia.mobile.auth.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSsoHubBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
