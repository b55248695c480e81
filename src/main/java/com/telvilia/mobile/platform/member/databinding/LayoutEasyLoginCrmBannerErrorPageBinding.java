/*
 * Implements the ViewBinding contract for a banner error page, returning its RelativeLayout root
 * from getRoot.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutEasyLoginCrmBannerErrorPageBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
