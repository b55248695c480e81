/*
 * Binds the view_review_social_proof_rating_summary layout to typed fields, including five nested
 * rating bar bindings. inflate builds the view tree and hands its LinearLayout root to bind, which
 * looks up every required child by id in a fixed order. For the five rating rows it finds each row
 * view and delegates to ViewReviewRatingBarBinding.bind, so each nested holder gets its own
 * ProgressBar and TextViews. The first id that cannot be found, at either level, ends binding with
 * a NullPointerException and no holder is returned.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.SimpleStarRatingView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewReviewSocialProofRatingSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collapseButton;

  @NonNull
  public final FlexboxLayout footerLayout;

  @NonNull
  public final TextView footerSocialProofPostfix;

  @NonNull
  public final TextView footerSocialProofPrefix;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerSocialProofText;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Holder for the row found under rating_1, not a view itself; its getRoot() is that row's
   * LinearLayout and its fields reach the row's ProgressBar and two TextViews.
   */
  @NonNull
  public final ViewReviewRatingBarBinding rating1;

  @NonNull
  public final ViewReviewRatingBarBinding rating2;

  @NonNull
  public final ViewReviewRatingBarBinding rating3;

  @NonNull
  public final ViewReviewRatingBarBinding rating4;

  @NonNull
  public final ViewReviewRatingBarBinding rating5;

  @NonNull
  public final RelativeLayout ratingContentLayout;

  @NonNull
  public final TextView ratingScore;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final LinearLayout reviewRatingLayout;

  @NonNull
  public final SimpleStarRatingView simpleRatingStarView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleRatingScore;

  @NonNull
  public final SimpleStarRatingView titleRatingStarView;

  /**
   * Private so that holders come only from bind, which checks every argument for null first; the
   * argument order must match the call at the end of bind.
   */
  private ViewReviewSocialProofRatingSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collapseButton, @NonNull FlexboxLayout footerLayout,
      @NonNull TextView footerSocialProofPostfix, @NonNull TextView footerSocialProofPrefix,
      @NonNull LinearLayout headerLayout, @NonNull TextView headerSocialProofText,
      @NonNull LinearLayout progressLayout, @NonNull ViewReviewRatingBarBinding rating1,
      @NonNull ViewReviewRatingBarBinding rating2, @NonNull ViewReviewRatingBarBinding rating3,
      @NonNull ViewReviewRatingBarBinding rating4, @NonNull ViewReviewRatingBarBinding rating5,
      @NonNull RelativeLayout ratingContentLayout, @NonNull TextView ratingScore,
      @NonNull TextView reviewCount, @NonNull LinearLayout reviewRatingLayout,
      @NonNull SimpleStarRatingView simpleRatingStarView, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleRatingScore, @NonNull SimpleStarRatingView titleRatingStarView) {
    this.rootView = rootView;
    this.collapseButton = collapseButton;
    this.footerLayout = footerLayout;
    this.footerSocialProofPostfix = footerSocialProofPostfix;
    this.footerSocialProofPrefix = footerSocialProofPrefix;
    this.headerLayout = headerLayout;
    this.headerSocialProofText = headerSocialProofText;
    this.progressLayout = progressLayout;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.ratingContentLayout = ratingContentLayout;
    this.ratingScore = ratingScore;
    this.reviewCount = reviewCount;
    this.reviewRatingLayout = reviewRatingLayout;
    this.simpleRatingStarView = simpleRatingStarView;
    this.titleLayout = titleLayout;
    this.titleRatingScore = titleRatingScore;
    this.titleRatingStarView = titleRatingStarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers only this inflate form, so callers always choose the parent and attach flag;
   * inflating with attachToRoot false keeps the returned view the layout root, and addView then
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewReviewSocialProofRatingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_review_social_proof_rating_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewSocialProofRatingSummaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw with id holding the id
    // just tried; lookups run in the order written, so with two missing children only the earlier
    // one, such as footer_layout before rating_3, is named.
    missingId: {
      id = R.id.collapse_button;
      ImageView collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      FlexboxLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_social_proof_postfix;
      TextView footerSocialProofPostfix = ViewBindings.findChildViewById(rootView, id);
      if (footerSocialProofPostfix == null) {
        break missingId;
      }

      id = R.id.footer_social_proof_prefix;
      TextView footerSocialProofPrefix = ViewBindings.findChildViewById(rootView, id);
      if (footerSocialProofPrefix == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_social_proof_text;
      TextView headerSocialProofText = ViewBindings.findChildViewById(rootView, id);
      if (headerSocialProofText == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // The row is found only as a View, because its concrete type is checked by the nested bind:
      // a null here reports rating_1, while a row that exists but lacks a child makes
      // ViewReviewRatingBarBinding.bind throw first, naming the child id such as rating_percentage
      // rather than rating_1.
      id = R.id.rating_1;
      View rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }
      // The nested bind runs before the later outer lookups, so a failure inside it stops binding
      // before rating_content_layout or the title views are checked.
      ViewReviewRatingBarBinding binding_rating1 = ViewReviewRatingBarBinding.bind(rating1);

      // Rows two to five repeat the rating_1 pattern; because all five nested bindings look up the
      // same child ids, each search is scoped to its own row view, so the identical ids inside
      // different rows do not collide.
      id = R.id.rating_2;
      View rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }
      ViewReviewRatingBarBinding binding_rating2 = ViewReviewRatingBarBinding.bind(rating2);

      id = R.id.rating_3;
      View rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }
      ViewReviewRatingBarBinding binding_rating3 = ViewReviewRatingBarBinding.bind(rating3);

      id = R.id.rating_4;
      View rating4 = ViewBindings.findChildViewById(rootView, id);
      if (rating4 == null) {
        break missingId;
      }
      ViewReviewRatingBarBinding binding_rating4 = ViewReviewRatingBarBinding.bind(rating4);

      id = R.id.rating_5;
      View rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
        break missingId;
      }
      ViewReviewRatingBarBinding binding_rating5 = ViewReviewRatingBarBinding.bind(rating5);

      id = R.id.rating_content_layout;
      RelativeLayout ratingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingContentLayout == null) {
        break missingId;
      }

      id = R.id.rating_score;
      TextView ratingScore = ViewBindings.findChildViewById(rootView, id);
      if (ratingScore == null) {
        break missingId;
      }

      id = R.id.review_count;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.review_rating_layout;
      LinearLayout reviewRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingLayout == null) {
        break missingId;
      }

      id = R.id.simple_rating_star_view;
      SimpleStarRatingView simpleRatingStarView = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingStarView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_rating_score;
      TextView titleRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (titleRatingScore == null) {
        break missingId;
      }

      id = R.id.title_rating_star_view;
      SimpleStarRatingView titleRatingStarView = ViewBindings.findChildViewById(rootView, id);
      if (titleRatingStarView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout, matching getRoot; the five nested holders are passed
      // in rating_1 to rating_5 order, which is what ties field rating1 to the rating_1 row and so
      // on.
      return new ViewReviewSocialProofRatingSummaryBinding((LinearLayout) rootView, collapseButton,
          footerLayout, footerSocialProofPostfix, footerSocialProofPrefix, headerLayout,
          headerSocialProofText, progressLayout, binding_rating1, binding_rating2, binding_rating3,
          binding_rating4, binding_rating5, ratingContentLayout, ratingScore, reviewCount,
          reviewRatingLayout, simpleRatingStarView, titleLayout, titleRatingScore,
          titleRatingStarView);
    }
    // Reached only through a break, after id was set to the failed lookup; getResourceName turns
    // it into the package:id/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
