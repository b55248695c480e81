/*
 * Implements ViewBinding by returning its one field, a LinearLayout named rootView, from getRoot.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TravelFragmentGatewayRecommendationItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
