package com.telvilia.mobile.domain.home.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only a root LinearLayout, with no child view fields here.
 */
public final class TableMenuCellLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
