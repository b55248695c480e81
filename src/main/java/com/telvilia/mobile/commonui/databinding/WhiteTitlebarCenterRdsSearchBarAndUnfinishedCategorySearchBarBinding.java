/*
 * A ViewBinding that stores a FrameLayout root and returns it from getRoot with the FrameLayout
 * type.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WhiteTitlebarCenterRdsSearchBarAndUnfinishedCategorySearchBarBinding implements ViewBinding {
  private FrameLayout root;

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
