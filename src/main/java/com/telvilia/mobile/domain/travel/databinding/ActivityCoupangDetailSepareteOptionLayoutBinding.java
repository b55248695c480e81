/*
 * Exposes a view binding rooted at the project's DetailSeparateOptionView, which getRoot returns
 * from the rootView field.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.ddp.DetailSeparateOptionView;

public final class ActivityCoupangDetailSepareteOptionLayoutBinding implements ViewBinding {
  private DetailSeparateOptionView rootView;

  @Override
  public DetailSeparateOptionView getRoot() {
    return rootView;
  }
}
