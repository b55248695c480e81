/*
 * Holds a single FrameLayout root field for the ViewBinding contract and returns it unchanged from
 * getRoot.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class TitlebarRightConfirmTextBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
