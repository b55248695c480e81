/*
 * Binds an expand ImageView and two ViewStubs from the review survey summary layout after inflate
 * has attached that layout to the supplied parent. bind checks expand_survey, then
 * summaryInlineStub, then summaryTableStub, and throws a NullPointerException naming the first one
 * that is absent. getRoot returns the parent passed to inflate, or the view passed to bind.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ProductUnitGroupReviewSurveySummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView expandSurvey;

  /**
   * When inflated, a ViewStub replaces itself in the hierarchy, so this field keeps pointing at
   * the stub object, not at the inflated content.
   */
  @NonNull
  public final ViewStub summaryInlineStub;

  @NonNull
  public final ViewStub summaryTableStub;

  private ProductUnitGroupReviewSurveySummaryBinding(@NonNull View rootView,
      @NonNull ImageView expandSurvey, @NonNull ViewStub summaryInlineStub,
      @NonNull ViewStub summaryTableStub) {
    this.rootView = rootView;
    this.expandSurvey = expandSurvey;
    this.summaryInlineStub = summaryInlineStub;
    this.summaryTableStub = summaryTableStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupReviewSurveySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_unit_group_review_survey_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitGroupReviewSurveySummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expand_survey;
      ImageView expandSurvey = ViewBindings.findChildViewById(rootView, id);
      if (expandSurvey == null) {
        break missingId;
      }

      // This id and the next one are camelCase resource names, unlike the snake_case
      // expand_survey.
      id = R.id.summaryInlineStub;
      ViewStub summaryInlineStub = ViewBindings.findChildViewById(rootView, id);
      if (summaryInlineStub == null) {
        break missingId;
      }

      id = R.id.summaryTableStub;
      ViewStub summaryTableStub = ViewBindings.findChildViewById(rootView, id);
      if (summaryTableStub == null) {
        break missingId;
      }

      return new ProductUnitGroupReviewSurveySummaryBinding(rootView, expandSurvey,
          summaryInlineStub, summaryTableStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
