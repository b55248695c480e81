/*
 * Implements ViewBinding with a RippleLinearLayout root that getRoot returns from rootView; the
 * class has no child-view fields and no inflate or bind.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;

public final class TravelBestProductReviewItemViewBinding implements ViewBinding {
  private RippleLinearLayout rootView;

  @Override
  @NonNull
  public RippleLinearLayout getRoot() {
    return rootView;
  }
}
