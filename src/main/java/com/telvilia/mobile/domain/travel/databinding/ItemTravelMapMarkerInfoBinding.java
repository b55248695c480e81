/*
 * Adapts the map marker info item to the ViewBinding contract, returning its LinearLayout root
 * through getRoot.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTravelMapMarkerInfoBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
