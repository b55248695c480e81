/*
 * Implements ViewBinding with getRoot returning whatever view the private rootView field holds.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutHorizontalFilterBottomSheetFooterBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
