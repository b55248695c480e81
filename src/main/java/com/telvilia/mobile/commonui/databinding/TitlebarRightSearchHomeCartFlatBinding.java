/*
 * Implements ViewBinding with a LinearLayout root, so getRoot returns a LinearLayout: the private
 * rootView field, returned unchanged.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitlebarRightSearchHomeCartFlatBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
