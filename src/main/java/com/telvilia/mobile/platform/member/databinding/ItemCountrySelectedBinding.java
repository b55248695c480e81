/*
 * Implements ViewBinding with a ConstraintLayout root; getRoot hands back the private rootView
 * field as it stands.
 */
package com.telvilia.mobile.platform.member.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCountrySelectedBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
