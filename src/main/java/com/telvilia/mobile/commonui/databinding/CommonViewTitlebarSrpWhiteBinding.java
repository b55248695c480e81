/*
 * Implements ViewBinding by handing back its private LinearLayout field rootView from getRoot,
 * unchanged.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CommonViewTitlebarSrpWhiteBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
