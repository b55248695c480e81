/*
 * Exposes a plain View as the binding root through getRoot and holds no child views or factory
 * methods.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewModularWidgetEmptyViewBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
