/*
 * Provides getRoot for ViewBinding, returning the private View stored in rootView.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TravelViewHandlebarNudgeBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return this.rootView;
  }
}
