/*
 * Gives the ViewBinding root as a LinearLayout, narrowing getRoot's return type so callers need no
 * cast.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MoreMenuPopupBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
