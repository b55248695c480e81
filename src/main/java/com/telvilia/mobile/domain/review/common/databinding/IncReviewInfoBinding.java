/*
 * Binding for a LinearLayout-rooted layout that exposes only its root. Views come in through bind,
 * since there is no inflate method.
 */
package com.telvilia.mobile.domain.review.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncReviewInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncReviewInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncReviewInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    return new IncReviewInfoBinding((LinearLayout) rootView);
  }
}
