/*
 * Binds the item_review_nudge_view layout: a ConstraintLayout root with a flexbox content area,
 * due date, rating label and sub-description texts, a star rating view and a write-review button.
 * inflate builds the layout and passes its root to bind. bind resolves the six children by id in a
 * fixed order and constructs the binding only when all are present; otherwise it throws, naming
 * the first missing id.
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
import com.telvilia.mobile.domain.review.presentation.view.widget.SimpleStarRatingView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemReviewNudgeViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FlexboxLayout contentLayout;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView ratingSubDescription;

  @NonNull
  public final SimpleStarRatingView simpleRatingStarView;

  @NonNull
  public final ButtonComponentView writeReviewButton;

  private ItemReviewNudgeViewBinding(@NonNull ConstraintLayout root,
      @NonNull FlexboxLayout contentLayout, @NonNull TextView dueDateText,
      @NonNull TextView ratingLabel, @NonNull TextView ratingSubDescription,
      @NonNull SimpleStarRatingView simpleRatingStarView,
      @NonNull ButtonComponentView writeReviewButton) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.dueDateText = dueDateText;
    this.ratingLabel = ratingLabel;
    this.ratingSubDescription = ratingSubDescription;
    this.simpleRatingStarView = simpleRatingStarView;
    this.writeReviewButton = writeReviewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReviewNudgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters while attachToRoot stays false; attaching is done by
    // addView, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_nudge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewNudgeViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The id is set before each lookup, so a break leaves the failing id behind. For example, with
    // rating_sub_description missing, the block exits after three lookups succeed (content_layout,
    // due_date_text, rating_label) and reports rating_sub_description.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById returns null rather than throwing when no descendant of rootView has the
      // id, which is what each null check below relies on.
      FlexboxLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.rating_sub_description;
      TextView ratingSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingSubDescription == null) {
        break missingId;
      }

      id = R.id.simple_rating_star_view;
      SimpleStarRatingView simpleRatingStarView = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingStarView == null) {
        break missingId;
      }

      id = R.id.write_review_button;
      ButtonComponentView writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException instead of
      // the missing-view message.
      return new ItemReviewNudgeViewBinding((ConstraintLayout) rootView, contentLayout,
          dueDateText, ratingLabel, ratingSubDescription, simpleRatingStarView, writeReviewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
