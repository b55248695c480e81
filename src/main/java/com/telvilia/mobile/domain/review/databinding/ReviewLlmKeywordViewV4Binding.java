/*
 * Binds the review_llm_keyword_view_v4 layout to two typed fields: an LLMFeedbackAreaView and an
 * LLMKeywordCompactView. bind requires both under the given root and throws naming the first one
 * missing. inflate attaches the layout into a parent and then binds the parent.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaView;
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordCompactView;

public final class ReviewLlmKeywordViewV4Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LLMFeedbackAreaView feedbackArea;

  @NonNull
  public final LLMKeywordCompactView keywordContainer;

  private ReviewLlmKeywordViewV4Binding(@NonNull View rootView,
      @NonNull LLMFeedbackAreaView feedbackArea,
      @NonNull LLMKeywordCompactView keywordContainer) {
    this.rootView = rootView;
    this.feedbackArea = feedbackArea;
    this.keywordContainer = keywordContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLlmKeywordViewV4Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // feedback_area is checked first. If both views are absent, the message names feedback_area
    // and keyword_container is never looked up.
    missingId: {
      id = R.id.feedback_area;
      LLMFeedbackAreaView feedbackArea = ViewBindings.findChildViewById(rootView, id);
      if (feedbackArea == null) {
        break missingId;
      }

      id = R.id.keyword_container;
      // Assigning to LLMKeywordCompactView means a view with this ID of a different class fails
      // with a cast error, not with the missing-view message.
      LLMKeywordCompactView keywordContainer = ViewBindings.findChildViewById(rootView, id);
      if (keywordContainer == null) {
        break missingId;
      }

      return new ReviewLlmKeywordViewV4Binding(rootView, feedbackArea, keywordContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewLlmKeywordViewV4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because @NonNull is not enforced at runtime. It gives a "parent" message before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent, which bind then searches.
    inflater.inflate(R.layout.review_llm_keyword_view_v4, parent);
    return ReviewLlmKeywordViewV4Binding.bind(parent);
  }
}
