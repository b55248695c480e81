/*
 * Binds the review_llm_keyword_view_v3 layout to a single typed field, an LLMKeywordCompactView,
 * found by ID under the root. inflate adds the layout into a parent and binds that parent.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordCompactView;

public final class ReviewLlmKeywordViewV3Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LLMKeywordCompactView keywordContainer;

  private ReviewLlmKeywordViewV3Binding(@NonNull View rootView,
      @NonNull LLMKeywordCompactView keywordContainer) {
    this.rootView = rootView;
    this.keywordContainer = keywordContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLlmKeywordViewV3Binding bind(@NonNull View rootView) {
    // With only one view to find, the check sits inline and needs no labeled block. The exception
    // still names keyword_container by its full resource name when it is absent.
    int id = R.id.keyword_container;
    LLMKeywordCompactView keywordContainer = ViewBindings.findChildViewById(rootView, id);
    if (keywordContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ReviewLlmKeywordViewV3Binding(rootView, keywordContainer);
  }

  @NonNull
  public static ReviewLlmKeywordViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the bound root is the caller's own ViewGroup.
    inflater.inflate(R.layout.review_llm_keyword_view_v3, parent);
    return ReviewLlmKeywordViewV3Binding.bind(parent);
  }
}
