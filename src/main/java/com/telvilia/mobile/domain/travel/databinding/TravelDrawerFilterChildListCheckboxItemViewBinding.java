/*
 * Implements the ViewBinding interface with a LinearLayout root, which getRoot returns as stored
 * in rootView.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TravelDrawerFilterChildListCheckboxItemViewBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
