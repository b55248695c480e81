/*
 * Implements ViewBinding with a RelativeLayout root, and getRoot returns the private rootView
 * field unchanged to the caller.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WhiteTitlebarRightSearchHomeCartBinding implements ViewBinding {
  private @NonNull RelativeLayout rootView;

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

}
