/*
 * Implements ViewBinding by returning its single LinearLayout field as the root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SlideFilterGroupItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
