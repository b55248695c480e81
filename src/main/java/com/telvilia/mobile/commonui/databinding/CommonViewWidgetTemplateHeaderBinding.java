/*
 * Implements ViewBinding by returning the ConstraintLayout stored in its private rootView field
 * from getRoot, typed as ConstraintLayout.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonViewWidgetTemplateHeaderBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
