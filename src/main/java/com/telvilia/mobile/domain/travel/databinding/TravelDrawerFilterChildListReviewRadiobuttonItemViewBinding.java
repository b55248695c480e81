/*
 * Satisfies ViewBinding with a LinearLayout root; getRoot simply returns whatever its private
 * rootView field holds.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TravelDrawerFilterChildListReviewRadiobuttonItemViewBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
