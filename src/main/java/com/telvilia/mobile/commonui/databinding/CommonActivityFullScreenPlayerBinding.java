/*
 * Holds a FrameLayout root field and returns it from getRoot as this ViewBinding's root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonActivityFullScreenPlayerBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
