/*
 * Binds a LinearLayout root to three required descendants: a LinearLayout container, a TextView
 * and a RelativeLayout button. Instances come only from bind, which looks up each view by resource
 * ID in a fixed order. It returns a binding whose final public fields and getRoot give callers
 * direct access to those views.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ReviewWritableButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout writableButtonContainer;

  @NonNull
  public final TextView writeReviewText;

  @NonNull
  public final RelativeLayout toWriteReviewButton;

  /**
   * Private, so each instance comes from bind after every argument has been checked for null.
   */
  private ReviewWritableButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout writableButtonContainer, @NonNull TextView writeReviewText,
      @NonNull RelativeLayout toWriteReviewButton) {
    this.rootView = rootView;
    this.writableButtonContainer = writableButtonContainer;
    this.writeReviewText = writeReviewText;
    this.toWriteReviewButton = toWriteReviewButton;
  }

  @NonNull
  public static ReviewWritableButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Here id is set before each lookup, so a break leaves it naming the view just missed. For
    // example, if review_write_text is absent, id holds that ID and to_write_review_btn is never
    // searched.
    missingId: {
      id = R.id.review_writable_button_container;
      LinearLayout writableButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (writableButtonContainer == null) {
        break missingId;
      }

      id = R.id.review_write_text;
      TextView writeReviewText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewText == null) {
        break missingId;
      }

      id = R.id.to_write_review_btn;
      RelativeLayout toWriteReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (toWriteReviewButton == null) {
        break missingId;
      }

      // Runs only after all three views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ReviewWritableButtonBinding((LinearLayout) rootView, writableButtonContainer,
          writeReviewText, toWriteReviewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
