/*
 * Binds a layout whose root is a LinearLayout and which exposes no child views. bind only wraps
 * the view it is given, and there is no inflate method, so callers must supply an already inflated
 * view.
 */
package com.telvilia.mobile.domain.review.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncPdpReviewInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncPdpReviewInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncPdpReviewInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new IncPdpReviewInfoBinding((LinearLayout) rootView);
  }
}
