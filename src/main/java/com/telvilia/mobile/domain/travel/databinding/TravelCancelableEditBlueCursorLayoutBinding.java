/*
 * Exposes a RelativeLayout as this binding's root view, returned unchanged by getRoot through
 * ViewBinding.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class TravelCancelableEditBlueCursorLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
