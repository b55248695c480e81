/*
 * Exposes a view binding whose root is the project's DetailCalendarBasedOptionView, returned by
 * getRoot straight from the rootView field.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.ddp.DetailCalendarBasedOptionView;

public final class ActivityCoupangDetailCalendarBasedOptionLayoutBinding implements ViewBinding {
  private DetailCalendarBasedOptionView rootView;

  @Override
  public DetailCalendarBasedOptionView getRoot() {
    return rootView;
  }
}
