/*
 * Exposes a RelativeLayout as the root view through the ViewBinding getRoot contract, with no
 * child views bound.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CommonViewServerDrivenTitlebarFlatBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
