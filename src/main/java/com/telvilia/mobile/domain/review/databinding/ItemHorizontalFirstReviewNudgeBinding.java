/*
 * Binds the views of the item_horizontal_first_review_nudge layout to typed fields, so callers
 * reach its ten child views without their own lookups. inflate creates the layout from resources
 * and hands the new root to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only when every one is found; otherwise it throws, naming the first id that
 * was missing. The binding is immutable: the root and every child reference are final and set once
 * by the private constructor.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.SimpleStarRatingView;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemHorizontalFirstReviewNudgeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a LinearLayout and
   * casts it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout contextLayout;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final SimpleStarRatingView ratingBar;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final FlexboxLayout ratingLayout;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so a binding is only obtained through inflate or bind, which pass in views already
   * checked to be non-null.
   */
  private ItemHorizontalFirstReviewNudgeBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout buttonLayout, @NonNull ConstraintLayout contentContainer,
      @NonNull LinearLayout contextLayout, @NonNull TextView feedbackText,
      @NonNull RoundedImageView productImage, @NonNull SimpleStarRatingView ratingBar,
      @NonNull TextView ratingLabel, @NonNull FlexboxLayout ratingLayout,
      @NonNull TextView productNameText, @NonNull TextView titleText) {
    this.root = root;
    this.buttonLayout = buttonLayout;
    this.contentContainer = contentContainer;
    this.contextLayout = contextLayout;
    this.feedbackText = feedbackText;
    this.productImage = productImage;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.ratingLayout = ratingLayout;
    this.productNameText = productNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHorizontalFirstReviewNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout parameters suited to parent;
    // attaching is done separately by addView, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_horizontal_first_review_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalFirstReviewNudgeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, and the first null result leaves this block, so
    // reaching the return means all ten views were found. For example, if content_container is
    // absent, the block is left with id still equal to R.id.content_container; the lookups after
    // it never run and the error names that id.
    missingId: {
      id = R.id.buttonLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the id.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.context_layout;
      LinearLayout contextLayout = ViewBindings.findChildViewById(rootView, id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.image_product;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      SimpleStarRatingView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      FlexboxLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.text_product_name;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ItemHorizontalFirstReviewNudgeBinding((LinearLayout) rootView,
          buttonLayout, contentContainer, contextLayout, feedbackText, productImage, ratingBar,
          ratingLabel, ratingLayout, productNameText, titleText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
