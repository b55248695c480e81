/*
 * Wraps an already inflated rating bar row, a LinearLayout root with a ProgressBar and two
 * TextViews, in typed fields. There is no inflate, so callers such as the summary binding in this
 * package pass bind a view found within their own layout; bind looks up the children by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ViewReviewRatingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, set in bind by casting rootView, so container and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar ratingBar;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView ratingPercentage;

  private ViewReviewRatingBarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ratingBar, @NonNull LinearLayout container,
      @NonNull TextView ratingLabel, @NonNull TextView ratingPercentage) {
    this.rootView = rootView;
    this.container = container;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.ratingPercentage = ratingPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewRatingBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.rating_bar;
      ProgressBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after ratingBar has
      // already been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rating_label;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.rating_percentage;
      TextView ratingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (ratingPercentage == null) {
        break missingId;
      }

      return new ViewReviewRatingBarBinding((LinearLayout) rootView, ratingBar, container,
          ratingLabel, ratingPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
