package com.telvilia.mobile.domain.category.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * This class has no inflate or bind, so nothing here ever supplies a view.
 */
public final class ItemCategoryGroupGridNewBinding implements ViewBinding {
  // Never assigned in this class, so getRoot() returns null.
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
