/*
 * Binds the review_llm_keyword_view layout to four typed fields, including an LLMFeedbackAreaView
 * and two FlexboxLayout fields. bind finds them under a given root and throws naming the first
 * absent ID. inflate adds the layout to a parent and binds that parent, so getRoot returns the
 * parent passed in.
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

public final class ReviewLlmKeywordViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LLMFeedbackAreaView feedbackArea;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FlexboxLayout keywordContainer;

  /**
   * Despite its name, this field is a FlexboxLayout container and not a text view, so callers add
   * or read children rather than set text.
   */
  @NonNull
  public final FlexboxLayout title;

  private ReviewLlmKeywordViewBinding(@NonNull View rootView,
      @NonNull LLMFeedbackAreaView feedbackArea, @NonNull LinearLayout headerLayout,
      @NonNull FlexboxLayout keywordContainer, @NonNull FlexboxLayout title) {
    this.rootView = rootView;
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
  public static ReviewLlmKeywordViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order here sets which ID is reported: with both header_layout and title absent, the
    // message names header_layout, because the break comes at the first miss.
    missingId: {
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
      if (keywordContainer == null) {
        break missingId;
      }

      id = R.id.title;
      FlexboxLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ReviewLlmKeywordViewBinding(rootView, feedbackArea, headerLayout, keywordContainer,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewLlmKeywordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The runtime check backs up @NonNull, which nothing enforces. It gives a clear "parent"
    // message before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; binding parent afterwards finds them as its
    // descendants.
    inflater.inflate(R.layout.review_llm_keyword_view, parent);
    return ReviewLlmKeywordViewBinding.bind(parent);
  }
}
