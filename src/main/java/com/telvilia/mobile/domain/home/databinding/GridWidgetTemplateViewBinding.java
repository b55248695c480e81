/*
 * Exposes a plain View as the root of a ViewBinding, and getRoot returns the rootView field
 * unchanged.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GridWidgetTemplateViewBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
