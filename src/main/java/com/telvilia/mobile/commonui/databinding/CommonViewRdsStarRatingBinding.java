/*
 * Exposes a StarRating as the root view through the ViewBinding getRoot contract.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.parts.StarRating;

public final class CommonViewRdsStarRatingBinding implements ViewBinding {
  private StarRating rootView;

  @Override
  public StarRating getRoot() {
    return rootView;
  }
}
