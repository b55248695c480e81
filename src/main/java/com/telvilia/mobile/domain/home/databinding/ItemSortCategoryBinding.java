/*
 * ViewBinding exposing only getRoot, which returns the RelativeLayout held in the private rootView
 * field.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSortCategoryBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
