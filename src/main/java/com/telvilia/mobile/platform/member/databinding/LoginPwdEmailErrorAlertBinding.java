/*
 * Implements the ViewBinding contract for an email or password error alert, returning a
 * RelativeLayout root from getRoot.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LoginPwdEmailErrorAlertBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
