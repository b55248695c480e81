/*
 * Binds one star survey item. inflate creates the layout, and bind finds the question text, the
 * score text and the StarRating under its ConstraintLayout root. bind throws with the resource
 * name of the first view that is missing. The fields are final and set once in the private
 * constructor.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.rds.parts.StarRating;

public final class ReviewStarSurveyItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final StarRating starRating;

  private ReviewStarSurveyItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionText, @NonNull TextView scoreText, @NonNull StarRating starRating) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.scoreText = scoreText;
    this.starRating = starRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewStarSurveyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the item's own ConstraintLayout; attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.review_star_survey_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewStarSurveyItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run question_text, then score_text, then star_rating; id still holds the failing one
    // when a break leaves the block.
    missingId: {
      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.star_rating;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ReviewStarSurveyItemViewBinding((ConstraintLayout) rootView, questionText,
          scoreText, starRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
