/*
 * Binds one survey answer row: a LinearLayout root with three text views for answer, name and
 * rating. inflate creates the row, adds it to parent only when attachToParent is true, and binds
 * it. bind finds the three views by id in order and throws an exception naming the first missing
 * id. If all three are found, it casts the root to LinearLayout.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;

public final class ItemReviewSurveyAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rating;

  private ItemReviewSurveyAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull TextView name, @NonNull TextView rating) {
    this.rootView = rootView;
    this.answer = answer;
    this.name = name;
    this.rating = rating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, and only if
    // requested.
    View root = inflater.inflate(R.layout.item_review_survey_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewSurveyAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If answer is found but name is not, id is left at R.id.name and the exception names that
      // id.
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ItemReviewSurveyAnswerBinding((LinearLayout) rootView, answer, name, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
