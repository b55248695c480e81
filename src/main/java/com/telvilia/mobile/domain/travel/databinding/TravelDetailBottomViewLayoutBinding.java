/*
 * Implements ViewBinding by returning a private RelativeLayout root field from getRoot, with no
 * child views bound.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class TravelDetailBottomViewLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
