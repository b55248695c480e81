/*
 * Implements ViewBinding with only getRoot, which returns the ConstraintLayout held in the private
 * rootView field; no child views are looked up here.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogNicknamePrivacyBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
