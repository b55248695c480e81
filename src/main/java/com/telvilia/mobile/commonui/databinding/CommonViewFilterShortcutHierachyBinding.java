/*
 * Holds a HorizontalScrollView root and returns it through getRoot. The class declares no child
 * fields and no factory methods.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonViewFilterShortcutHierachyBinding implements ViewBinding {
  @NonNull
  private HorizontalScrollView rootView;

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }
}
