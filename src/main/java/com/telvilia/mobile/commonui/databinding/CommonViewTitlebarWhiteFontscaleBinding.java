/*
 * Satisfies the ViewBinding contract by returning its one private RelativeLayout field, rootView,
 * from getRoot.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CommonViewTitlebarWhiteFontscaleBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
