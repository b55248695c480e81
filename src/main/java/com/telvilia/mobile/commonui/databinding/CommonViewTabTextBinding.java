/*
 * Exposes a FrameLayout as the root view through the ViewBinding getRoot contract, with no child
 * views bound.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class CommonViewTabTextBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
