/*
 * Adapts the search result dropdown item to the ViewBinding contract, returning its RelativeLayout
 * root through getRoot.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTravelSearchResultDropdownBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
