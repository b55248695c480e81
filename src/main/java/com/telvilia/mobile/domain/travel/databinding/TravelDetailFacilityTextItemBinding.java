/*
 * Implements ViewBinding through a private LinearLayout root field returned by getRoot, with no
 * child views exposed.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TravelDetailFacilityTextItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
