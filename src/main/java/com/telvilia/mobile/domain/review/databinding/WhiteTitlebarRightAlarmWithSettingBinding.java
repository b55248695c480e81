/*
 * Exposes a ConstraintLayout as the root view of a binding through the ViewBinding interface.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WhiteTitlebarRightAlarmWithSettingBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
