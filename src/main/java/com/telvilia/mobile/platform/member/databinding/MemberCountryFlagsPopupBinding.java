/*
 * Implements ViewBinding by returning the rootView field, a FrameLayout, from getRoot. It holds no
 * references to child views.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MemberCountryFlagsPopupBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
