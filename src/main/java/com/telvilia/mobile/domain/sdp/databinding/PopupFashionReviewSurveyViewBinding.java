/*
 * Binds the popup_fashion_review_survey_view layout, whose root must be a ConstraintLayout, and
 * exposes the survey LinearLayout and the product spec TextView. inflate creates the root detached
 * from parent, optionally attaches it, and hands it to bind. bind resolves both children by id or
 * throws, naming the first missing one.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class PopupFashionReviewSurveyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout surveyLayout;

  @NonNull
  public final TextView productSpecText;

  private PopupFashionReviewSurveyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout surveyLayout, @NonNull TextView productSpecText) {
    this.rootView = rootView;
    this.surveyLayout = surveyLayout;
    this.productSpecText = productSpecText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFashionReviewSurveyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get layout params from parent without
    // being added yet. The addView below attaches it only when asked, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.popup_fashion_review_survey_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFashionReviewSurveyViewBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.linear_survey;
      LinearLayout surveyLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveyLayout == null) {
        break missingId;
      }

      id = R.id.text_product_spec;
      TextView productSpecText = ViewBindings.findChildViewById(rootView, id);
      if (productSpecText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new PopupFashionReviewSurveyViewBinding((ConstraintLayout) rootView, surveyLayout,
          productSpecText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
