/*
 * Binds the sdp_view_survey_review_summary_item_view layout, whose root LinearLayout is exposed
 * both as rootView and as container. inflate creates the layout without attaching it, adds it to
 * parent only when asked, and passes the new root to bind. bind finds the content TextButton and
 * the title TextView by ID and throws NullPointerException naming the first missing one.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class SdpViewSurveyReviewSummaryItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a separately found child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextButton surveyReviewSummaryItemContent;

  @NonNull
  public final TextView surveyReviewSummaryItemTitle;

  private SdpViewSurveyReviewSummaryItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextButton surveyReviewSummaryItemContent,
      @NonNull TextView surveyReviewSummaryItemTitle) {
    this.rootView = rootView;
    this.container = container;
    this.surveyReviewSummaryItemContent = surveyReviewSummaryItemContent;
    this.surveyReviewSummaryItemTitle = surveyReviewSummaryItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewSurveyReviewSummaryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root so bind runs against it, while
    // parent can still provide layout params.
    View root = inflater.inflate(R.layout.sdp_view_survey_review_summary_item_view, parent, false);
    // parent is marked nullable but must be non-null when attachToParent is true, because addView
    // is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpViewSurveyReviewSummaryItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before the child lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.survey_review_summary_item_content;
      TextButton surveyReviewSummaryItemContent = rootView.findViewById(id);
      if (surveyReviewSummaryItemContent == null) {
        break missingId;
      }

      id = R.id.survey_review_summary_item_title;
      TextView surveyReviewSummaryItemTitle = rootView.findViewById(id);
      if (surveyReviewSummaryItemTitle == null) {
        break missingId;
      }

      return new SdpViewSurveyReviewSummaryItemViewBinding((LinearLayout) rootView, container,
          surveyReviewSummaryItemContent, surveyReviewSummaryItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
