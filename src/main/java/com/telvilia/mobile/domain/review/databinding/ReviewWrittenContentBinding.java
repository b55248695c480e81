/*
 * Binds the review_written_content layout, whose LinearLayout root backs thirteen public view
 * fields: twelve are found by ID, and one is the root itself. They include text views, several
 * layouts, and custom review widgets for a rating bar, an image slide, survey answers and blind
 * text. inflate creates the view tree and hands it to bind. bind finds each descendant by ID in a
 * fixed order and, if all of them exist, returns a holder whose final public fields the caller
 * reads.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.ImageBlindTextView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewImageAttachView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSurveyAnswerLayout;

public final class ReviewWrittenContentBinding implements ViewBinding {
  /**
   * The same object as reviewContentLayout; both come from the one cast of the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageBlindTextView imageBlindText;

  @NonNull
  public final TextView itemBlindContent;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout reviewContentDetailLayout;

  @NonNull
  public final ReviewImageAttachView reviewImageSlide;

  @NonNull
  public final FrameLayout reviewImageSlideLayout;

  @NonNull
  public final ReviewSurveyAnswerLayout reviewItemSurveyLayout;

  @NonNull
  public final TextView reviewUsefulInfo;

  /**
   * Not a child lookup: this is the root view itself, so it aliases the result of getRoot, and any
   * change to one shows on the other.
   */
  @NonNull
  public final LinearLayout reviewContentLayout;

  @NonNull
  public final RatingStarView smallStarRatingBar;

  @NonNull
  public final TextView writtenDate;

  @NonNull
  public final LinearLayout writtenSummaryLayout;

  /**
   * Private; only bind calls it, passing the root twice, once as rootView and once as
   * reviewContentLayout.
   */
  private ReviewWrittenContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull ImageBlindTextView imageBlindText,
      @NonNull TextView itemBlindContent, @NonNull TextView itemTitle,
      @NonNull LinearLayout reviewContentDetailLayout,
      @NonNull ReviewImageAttachView reviewImageSlide,
      @NonNull FrameLayout reviewImageSlideLayout,
      @NonNull ReviewSurveyAnswerLayout reviewItemSurveyLayout,
      @NonNull TextView reviewUsefulInfo, @NonNull LinearLayout reviewContentLayout,
      @NonNull RatingStarView smallStarRatingBar, @NonNull TextView writtenDate,
      @NonNull LinearLayout writtenSummaryLayout) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.imageBlindText = imageBlindText;
    this.itemBlindContent = itemBlindContent;
    this.itemTitle = itemTitle;
    this.reviewContentDetailLayout = reviewContentDetailLayout;
    this.reviewImageSlide = reviewImageSlide;
    this.reviewImageSlideLayout = reviewImageSlideLayout;
    this.reviewItemSurveyLayout = reviewItemSurveyLayout;
    this.reviewUsefulInfo = reviewUsefulInfo;
    this.reviewContentLayout = reviewContentLayout;
    this.smallStarRatingBar = smallStarRatingBar;
    this.writtenDate = writtenDate;
    this.writtenSummaryLayout = writtenSummaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root rather than the
   * parent, then adds it to the parent only when asked. With attachToParent true, a null parent
   * throws on addView. bind then runs on the new view, so missing IDs fail here too.
   */
  @NonNull
  public static ReviewWrittenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_written_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that is the root of this layout. Checks run in field
   * order, except that the root is used as it is; the first absent ID ends the block and is the
   * only one reported.
   */
  @NonNull
  public static ReviewWrittenContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // For example, if every view through review_useful_info is present but small_star_ratingbar is
    // missing, the root cast still runs. That check then sets id and breaks, so the message names
    // small_star_ratingbar and the last two lookups are skipped.
    missingId: {
      TextView contentText = ViewBindings.findChildViewById(rootView, R.id.content_text);
      if (contentText == null) {
        id = R.id.content_text;
        break missingId;
      }

      ImageBlindTextView imageBlindText = ViewBindings.findChildViewById(rootView, R.id.image_blind_text);
      if (imageBlindText == null) {
        id = R.id.image_blind_text;
        break missingId;
      }

      TextView itemBlindContent = ViewBindings.findChildViewById(rootView, R.id.item_blind_content);
      if (itemBlindContent == null) {
        id = R.id.item_blind_content;
        break missingId;
      }

      TextView itemTitle = ViewBindings.findChildViewById(rootView, R.id.item_title);
      if (itemTitle == null) {
        id = R.id.item_title;
        break missingId;
      }

      LinearLayout reviewContentDetailLayout = ViewBindings.findChildViewById(rootView, R.id.review_content_detail_layout);
      if (reviewContentDetailLayout == null) {
        id = R.id.review_content_detail_layout;
        break missingId;
      }

      ReviewImageAttachView reviewImageSlide = ViewBindings.findChildViewById(rootView, R.id.review_image_slide);
      if (reviewImageSlide == null) {
        id = R.id.review_image_slide;
        break missingId;
      }

      FrameLayout reviewImageSlideLayout = ViewBindings.findChildViewById(rootView, R.id.review_image_slide_layout);
      if (reviewImageSlideLayout == null) {
        id = R.id.review_image_slide_layout;
        break missingId;
      }

      ReviewSurveyAnswerLayout reviewItemSurveyLayout = ViewBindings.findChildViewById(rootView, R.id.review_item_survey_layout);
      if (reviewItemSurveyLayout == null) {
        id = R.id.review_item_survey_layout;
        break missingId;
      }

      TextView reviewUsefulInfo = ViewBindings.findChildViewById(rootView, R.id.review_useful_info);
      if (reviewUsefulInfo == null) {
        id = R.id.review_useful_info;
        break missingId;
      }

      // The root is taken directly, because the child search does not match the root view itself.
      // A root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups.
      LinearLayout reviewContentLayout = (LinearLayout) rootView;

      RatingStarView smallStarRatingBar = ViewBindings.findChildViewById(rootView, R.id.small_star_ratingbar);
      if (smallStarRatingBar == null) {
        id = R.id.small_star_ratingbar;
        break missingId;
      }

      TextView writtenDate = ViewBindings.findChildViewById(rootView, R.id.written_date);
      if (writtenDate == null) {
        id = R.id.written_date;
        break missingId;
      }

      LinearLayout writtenSummaryLayout = ViewBindings.findChildViewById(rootView, R.id.written_summary_layout);
      if (writtenSummaryLayout == null) {
        id = R.id.written_summary_layout;
        break missingId;
      }

      // reviewContentLayout fills both the rootView and reviewContentLayout parameters.
      return new ReviewWrittenContentBinding(reviewContentLayout, contentText, imageBlindText,
          itemBlindContent, itemTitle, reviewContentDetailLayout, reviewImageSlide,
          reviewImageSlideLayout, reviewItemSurveyLayout, reviewUsefulInfo, reviewContentLayout,
          smallStarRatingBar, writtenDate, writtenSummaryLayout);
    }
    // Formats the first missing ID by resource name; getResourceName throws
    // Resources.NotFoundException instead if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
