/*
 * Binds a layout with no required children. The root LinearLayout itself is the only view exposed,
 * through both getRoot and rootLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.R;

public final class TravelReviewSummaryChartViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  private TravelReviewSummaryChartViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelReviewSummaryChartViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_review_summary_chart_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelReviewSummaryChartViewLayoutBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so the only failure reported by name is a null root, labelled
    // rootView instead of carrying a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are this same cast root, so rootLayout and getRoot() return one
    // object. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout rootView1 = (LinearLayout) rootView;

    return new TravelReviewSummaryChartViewLayoutBinding((LinearLayout) rootView, rootView1);
  }
}
