/*
 * Holds a single RelativeLayout root field for the ViewBinding contract and returns it unchanged
 * from getRoot.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class TitlebarLeftMenuFlatBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
