/*
 * Adapts the option handler header item to the ViewBinding contract; its root is itself a
 * TravelOptionHandlerListView, which getRoot returns with that type.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.tdp.option.widget.TravelOptionHandlerListView;

public final class ItemTravelOptionHandlerHeaderBinding implements ViewBinding {
  private TravelOptionHandlerListView rootView;

  @Override
  public TravelOptionHandlerListView getRoot() {
    return rootView;
  }
}
