/*
 * Returns a RelativeLayout root from getRoot. The class declares no child views, constructor or
 * inflate and bind methods.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonViewFilterShortcutSimplifiedWithBlueFilterButtonBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
