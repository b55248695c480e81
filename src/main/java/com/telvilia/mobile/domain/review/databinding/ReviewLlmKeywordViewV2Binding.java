/*
 * Binds the review_llm_keyword_view_v2 layout to five typed fields: two LinearLayout fields, an
 * LLMFeedbackAreaView and two FlexboxLayout fields. bind checks each ID in turn under a given root
 * and constructs the binding only if all exist, so no field is left null. inflate attaches the
 * layout to a parent and binds that parent. In that case the root is the caller's parent and not a
 * fresh view.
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

public final class ReviewLlmKeywordViewV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout backgroundContainer;

  @NonNull
  public final LLMFeedbackAreaView feedbackArea;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FlexboxLayout keywordContainer;

  @NonNull
  public final FlexboxLayout title;

  private ReviewLlmKeywordViewV2Binding(@NonNull View rootView,
      @NonNull LinearLayout backgroundContainer, @NonNull LLMFeedbackAreaView feedbackArea,
      @NonNull LinearLayout headerLayout, @NonNull FlexboxLayout keywordContainer,
      @NonNull FlexboxLayout title) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.feedbackArea = feedbackArea;
    this.headerLayout = headerLayout;
    this.keywordContainer = keywordContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLlmKeywordViewV2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Five lookups run in a fixed order, and id is updated before each one. For example, if
    // background_container and feedback_area resolve but header_layout does not, the exception
    // names header_layout, and keyword_container and title are not searched at all.
    missingId: {
      id = R.id.background_container;
      LinearLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.feedback_area;
      LLMFeedbackAreaView feedbackArea = ViewBindings.findChildViewById(rootView, id);
      if (feedbackArea == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.keyword_container;
      FlexboxLayout keywordContainer = ViewBindings.findChildViewById(rootView, id);
      // Both keyword_container and title must be FlexboxLayout in the layout, since each result is
      // assigned to that type. A view of another class with one of these IDs fails with a cast
      // error.
      if (keywordContainer == null) {
        break missingId;
      }

      id = R.id.title;
      FlexboxLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ReviewLlmKeywordViewV2Binding(rootView, backgroundContainer, feedbackArea,
          headerLayout, keywordContainer, title);
    }
    // The message carries the full resource name, not the raw integer. getResourceName throws
    // Resources.NotFoundException if these resources do not define the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewLlmKeywordViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views into parent, so the later bind call searches parent for the five
    // IDs.
    inflater.inflate(R.layout.review_llm_keyword_view_v2, parent);
    return ReviewLlmKeywordViewV2Binding.bind(parent);
  }
}
