package com.telvilia.mobile.domain.mlp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the LinearLayout root and binds no child views.
 */
public final class WidgetlistPageBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
