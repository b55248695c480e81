/*
 * Implements the ViewBinding contract for a passkey activity screen, returning its FrameLayout
 * root from getRoot.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class MemberActivityPasskeyBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
