/*
 * Wraps a view as a LinearLayout and exposes only getRoot, with no child fields. In the shown code
 * its bind is called by the V2 price binding on the view found under skeleton_view_stub.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TravelDetailPageAboveTheFoldPriceSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TravelDetailPageAboveTheFoldPriceSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailPageAboveTheFoldPriceSkeletonBinding bind(@NonNull View rootView) {
    // Null fails with the message "rootView" before the cast; a non-null view of another type
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TravelDetailPageAboveTheFoldPriceSkeletonBinding((LinearLayout) rootView);
  }
}
