/*
 * Binds the review_llm_review_summary_view_v2 layout to four typed fields: a LinearLayout, two
 * FlexboxLayout fields and one LLMFeedbackAreaView. bind resolves each ID under a given root in
 * order and builds the binding only when all are found. inflate attaches the layout into a parent
 * and binds that parent, so the root is the caller's own ViewGroup.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaView;
import com.google.android.flexbox.FlexboxLayout;

public final class ReviewLlmReviewSummaryViewV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout backgroundContainer;

  @NonNull
  public final FlexboxLayout contentsLayout;

  @NonNull
  public final LLMFeedbackAreaView feedbackArea;

  @NonNull
  public final FlexboxLayout headerLayout;

  private ReviewLlmReviewSummaryViewV2Binding(@NonNull View rootView,
      @NonNull LinearLayout backgroundContainer, @NonNull FlexboxLayout contentsLayout,
      @NonNull LLMFeedbackAreaView feedbackArea, @NonNull FlexboxLayout headerLayout) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.contentsLayout = contentsLayout;
    this.feedbackArea = feedbackArea;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLlmReviewSummaryViewV2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookup order decides the reported ID. If contents_layout and header_layout are both
    // absent, the message names contents_layout, because the chain breaks there and never reaches
    // header_layout.
    missingId: {
      id = R.id.background_container;
      LinearLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.contents_layout;
      FlexboxLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.feedback_area;
      // A single LLMFeedbackAreaView is required here. It is assigned to that type, so a different
      // view class under feedback_area fails with a cast error.
      LLMFeedbackAreaView feedbackArea = ViewBindings.findChildViewById(rootView, id);
      if (feedbackArea == null) {
        break missingId;
      }

      id = R.id.header_layout;
      FlexboxLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      return new ReviewLlmReviewSummaryViewV2Binding(rootView, backgroundContainer, contentsLayout,
          feedbackArea, headerLayout);
    }
    // The full resource name goes into the message. An ID unknown to these resources makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewLlmReviewSummaryViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard behind the unenforced @NonNull. It gives a "parent" message before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the views into parent, which bind then searches.
    inflater.inflate(R.layout.review_llm_review_summary_view_v2, parent);
    return ReviewLlmReviewSummaryViewV2Binding.bind(parent);
  }
}
