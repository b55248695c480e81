/*
 * Binds the product list header survey layout: a best-answer container, a divider, the expand
 * arrow, layout and text, and a survey content container. inflate builds the layout under a parent
 * without attaching it, adds it only when attachToParent is set, and binds the new root. bind
 * resolves all six children in a fixed order and stops with an exception at the first missing one.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ReviewProductListHeaderSurveyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bestAnswerContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final LinearLayout reviewSurveyContent;

  private ReviewProductListHeaderSurveyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bestAnswerContainer, @NonNull View divider,
      @NonNull ImageView expandArrow, @NonNull LinearLayout expandLayout,
      @NonNull TextView expandText, @NonNull LinearLayout reviewSurveyContent) {
    this.rootView = rootView;
    this.bestAnswerContainer = bestAnswerContainer;
    this.divider = divider;
    this.expandArrow = expandArrow;
    this.expandLayout = expandLayout;
    this.expandText = expandText;
    this.reviewSurveyContent = reviewSurveyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewProductListHeaderSurveyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is returned and becomes the
    // binding's root whether or not it is later added.
    View root = inflater.inflate(R.layout.review_product_list_header_survey_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewProductListHeaderSurveyViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps id in step with the lookup in progress. A null result breaks
    // straight to the error path and skips the constructor; for example, a missing expand_text
    // leaves id at R.id.expand_text.
    missingId: {
      id = R.id.best_answer_container;
      LinearLayout bestAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestAnswerContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.expand_text;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.review_survey_content;
      LinearLayout reviewSurveyContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewSurveyContent == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties this binding to layouts whose root is a
      // LinearLayout.
      return new ReviewProductListHeaderSurveyViewBinding((LinearLayout) rootView,
          bestAnswerContainer, divider, expandArrow, expandLayout, expandText, reviewSurveyContent);
    }
    // Resolves id to its resource name so the exception message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
