/*
 * Wraps a titlebar RelativeLayout root and exposes it both through getRoot and through the layout
 * field.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitlebarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  private TitlebarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen here: the root itself is the layout, so both fields reference the
    // same object. A view that is not a RelativeLayout throws ClassCastException.
    RelativeLayout layout = (RelativeLayout) rootView;
    return new TitlebarLayoutBinding((RelativeLayout) rootView, layout);
  }
}
