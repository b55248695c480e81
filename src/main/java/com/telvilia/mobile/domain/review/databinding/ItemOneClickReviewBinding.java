/*
 * Binds the item_one_click_review layout. Its LinearLayout root holds two rating sections, a
 * normal one and an rlux one, each with its own layout, RatingBar and caption text, plus guide
 * texts, a write-review button and a top bar. inflate creates the layout and passes its root to
 * bind. bind finds all eleven children by id in a fixed order and only then builds the binding; if
 * any child is absent it throws, naming the first missing id, so a caller never receives a partly
 * filled binding.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ItemOneClickReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final ConstraintLayout normalRatingLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingBarText;

  @NonNull
  public final ContainerButton writeReviewButton;

  /**
   * The rlux fields have the same view types as the normal rating fields but are separate views,
   * bound from their own ids.
   */
  @NonNull
  public final RatingBar rluxRatingBar;

  @NonNull
  public final TextView rluxRatingBarText;

  @NonNull
  public final ConstraintLayout rluxRatingLayout;

  @NonNull
  public final TextView subGuideText;

  /**
   * Typed as plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View topBar;

  private ItemOneClickReviewBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout contentLayout, @NonNull TextView guideText,
      @NonNull ConstraintLayout normalRatingLayout, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingBarText, @NonNull ContainerButton writeReviewButton,
      @NonNull RatingBar rluxRatingBar, @NonNull TextView rluxRatingBarText,
      @NonNull ConstraintLayout rluxRatingLayout, @NonNull TextView subGuideText,
      @NonNull View topBar) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.guideText = guideText;
    this.normalRatingLayout = normalRatingLayout;
    this.ratingBar = ratingBar;
    this.ratingBarText = ratingBarText;
    this.writeReviewButton = writeReviewButton;
    this.rluxRatingBar = rluxRatingBar;
    this.rluxRatingBarText = rluxRatingBarText;
    this.rluxRatingLayout = rluxRatingLayout;
    this.subGuideText = subGuideText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOneClickReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent given for layout parameters; addView then
    // attaches it when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_one_click_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneClickReviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each assignment to id happens before its lookup, so at any break id names the view just
    // found missing, and views later in the order are not searched. For example, a layout lacking
    // review_write_button breaks right after rating_bar_text succeeds, reporting
    // review_write_button.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.normal_rating_layout;
      ConstraintLayout normalRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalRatingLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_bar_text;
      TextView ratingBarText = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarText == null) {
        break missingId;
      }

      id = R.id.review_write_button;
      // The field is named writeReviewButton but is bound from the review_write_button id.
      ContainerButton writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      id = R.id.rlux_rating_bar;
      RatingBar rluxRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rluxRatingBar == null) {
        break missingId;
      }

      id = R.id.rlux_rating_bar_text;
      TextView rluxRatingBarText = ViewBindings.findChildViewById(rootView, id);
      if (rluxRatingBarText == null) {
        break missingId;
      }

      id = R.id.rlux_rating_layout;
      ConstraintLayout rluxRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rluxRatingLayout == null) {
        break missingId;
      }

      id = R.id.sub_guide_text;
      TextView subGuideText = ViewBindings.findChildViewById(rootView, id);
      if (subGuideText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; another type throws
      // ClassCastException here.
      return new ItemOneClickReviewBinding((LinearLayout) rootView, contentLayout, guideText,
          normalRatingLayout, ratingBar, ratingBarText, writeReviewButton, rluxRatingBar,
          rluxRatingBarText, rluxRatingLayout, subGuideText, topBar);
    }
    // Only reached after a break; the numeric id is turned into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
