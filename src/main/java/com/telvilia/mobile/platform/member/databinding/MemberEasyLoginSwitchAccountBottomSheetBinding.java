/*
 * Implements ViewBinding with only a ConstraintLayout root, which getRoot returns as is. No child
 * views are looked up or held here.
 */
package com.telvilia.mobile.platform.member.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MemberEasyLoginSwitchAccountBottomSheetBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
