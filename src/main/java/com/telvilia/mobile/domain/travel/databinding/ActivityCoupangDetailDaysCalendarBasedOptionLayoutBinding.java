/*
 * Exposes a view binding whose root is the project's DetailDaysCalendarBasedOptionView, returned
 * by getRoot directly from the rootView field.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.ddp.DetailDaysCalendarBasedOptionView;

public final class ActivityCoupangDetailDaysCalendarBasedOptionLayoutBinding implements ViewBinding {
  private DetailDaysCalendarBasedOptionView rootView;

  @Override
  public DetailDaysCalendarBasedOptionView getRoot() {
    return rootView;
  }
}
