/*
 * Binds the review_llm_review_summary_view layout to seven typed fields: plain View fields, a
 * LinearLayout, two FlexboxLayout fields and two LLMFeedbackAreaView fields. bind resolves them
 * under a root in a fixed order and throws naming the first absent ID. Only a fully resolved set
 * reaches the constructor. inflate attaches the layout to a parent and binds that parent, so
 * getRoot returns the caller's view.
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

public final class ReviewLlmReviewSummaryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so callers get just the base View API here.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final LinearLayout contentsBackgroundLayout;

  @NonNull
  public final FlexboxLayout contentsLayout;

  @NonNull
  public final View divider;

  /**
   * The layout carries two LLMFeedbackAreaView instances under different IDs, feedback_area and
   * feedback_bottom_area. Both are required, and callers must choose which one to drive.
   */
  @NonNull
  public final LLMFeedbackAreaView feedbackArea;

  @NonNull
  public final LLMFeedbackAreaView feedbackBottomArea;

  @NonNull
  public final FlexboxLayout headerLayout;

  private ReviewLlmReviewSummaryViewBinding(@NonNull View rootView, @NonNull View blurView,
      @NonNull LinearLayout contentsBackgroundLayout, @NonNull FlexboxLayout contentsLayout,
      @NonNull View divider, @NonNull LLMFeedbackAreaView feedbackArea,
      @NonNull LLMFeedbackAreaView feedbackBottomArea, @NonNull FlexboxLayout headerLayout) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.contentsBackgroundLayout = contentsBackgroundLayout;
    this.contentsLayout = contentsLayout;
    this.divider = divider;
    this.feedbackArea = feedbackArea;
    this.feedbackBottomArea = feedbackBottomArea;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLlmReviewSummaryViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // This is the longest chain of lookups, and a miss stops it at once. For example, if
    // blur_view, contents_background_layout and contents_layout resolve but divider does not, id
    // holds R.id.divider at the break. The message names divider, and the feedback views and
    // header_layout are not searched.
    missingId: {
      id = R.id.blur_view;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.contents_background_layout;
      LinearLayout contentsBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.contents_layout;
      FlexboxLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feedback_area;
      LLMFeedbackAreaView feedbackArea = ViewBindings.findChildViewById(rootView, id);
      if (feedbackArea == null) {
        break missingId;
      }

      id = R.id.feedback_bottom_area;
      LLMFeedbackAreaView feedbackBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBottomArea == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // headerLayout is a FlexboxLayout here, unlike the LinearLayout of the same ID in the
      // keyword bindings. Each binding casts to its own layout's type.
      FlexboxLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      return new ReviewLlmReviewSummaryViewBinding(rootView, blurView, contentsBackgroundLayout,
          contentsLayout, divider, feedbackArea, feedbackBottomArea, headerLayout);
    }
    // Converts the failing ID to its resource name for the message. It throws
    // Resources.NotFoundException if these resources lack that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewLlmReviewSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull alone does not stop a null at runtime. This check fails with "parent" before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent receives the inflated views and becomes the root that bind searches.
    inflater.inflate(R.layout.review_llm_review_summary_view, parent);
    return ReviewLlmReviewSummaryViewBinding.bind(parent);
  }
}
