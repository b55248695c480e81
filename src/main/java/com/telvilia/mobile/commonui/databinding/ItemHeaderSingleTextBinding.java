/*
 * Exposes a FrameLayout root through getRoot for the ViewBinding interface and binds no child
 * views.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHeaderSingleTextBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
