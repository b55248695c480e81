/*
 * A binding type whose only member, getRoot, returns the rootView field typed as RelativeLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TravelTdpStickyBarViewBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
