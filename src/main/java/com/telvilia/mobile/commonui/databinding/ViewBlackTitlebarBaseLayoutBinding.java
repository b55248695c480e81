/*
 * Implements ViewBinding with a ConstraintLayout root type; getRoot returns the private rootView
 * field directly, with no lookup.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewBlackTitlebarBaseLayoutBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
