/*
 * Implements ViewBinding for a LinearLayout root; getRoot returns the rootView field directly,
 * keeping the LinearLayout type for callers.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TravelViewGatewayRecommendationKeywordBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
