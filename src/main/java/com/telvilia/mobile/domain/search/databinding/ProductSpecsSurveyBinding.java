/*
 * Gives typed access to a ConstraintLayout-rooted row made of a LinearLayout, two TextViews and a
 * constraint Barrier. inflate creates the tree detached, adds it to parent only on request, and
 * then calls bind. bind resolves the four children by ID and rejects the tree if any of them is
 * absent.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ProductSpecsSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearSurvey;

  @NonNull
  public final TextView textProductAnswer;

  @NonNull
  public final TextView textProductSpec;

  @NonNull
  public final Barrier topBarrier;

  private ProductSpecsSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearSurvey, @NonNull TextView textProductAnswer,
      @NonNull TextView textProductSpec, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.linearSurvey = linearSurvey;
    this.textProductAnswer = textProductAnswer;
    this.textProductSpec = textProductSpec;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSpecsSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching happens only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_specs_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSpecsSurveyBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which ID is reported. For example, a tree with linear_survey but no
    // text_product_answer breaks out with id set to text_product_answer, and text_product_spec and
    // topBarrier are never checked.
    missingId: {
      id = R.id.linear_survey;
      LinearLayout linearSurvey = ViewBindings.findChildViewById(rootView, id);
      if (linearSurvey == null) {
        break missingId;
      }

      id = R.id.text_product_answer;
      TextView textProductAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textProductAnswer == null) {
        break missingId;
      }

      id = R.id.text_product_spec;
      TextView textProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (textProductSpec == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ProductSpecsSurveyBinding((ConstraintLayout) rootView, linearSurvey,
          textProductAnswer, textProductSpec, topBarrier);
    }
    // The numeric ID is turned into its resource name for the message, and the failure surfaces as
    // an unchecked NullPointerException rather than a checked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
