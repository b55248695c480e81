/*
 * Implements ViewBinding by returning its single RelativeLayout field as the root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class SlideFilterChildItemBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
