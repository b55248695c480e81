/*
 * Implements ViewBinding around a single FrameLayout, and getRoot returns the stored rootView
 * field as the root view.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WhiteTitlebarTitleTooltipBinding implements ViewBinding {
  private @NonNull FrameLayout rootView;

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

}
