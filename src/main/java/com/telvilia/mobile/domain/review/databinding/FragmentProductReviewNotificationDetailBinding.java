/*
 * Maps the notification detail layout onto a binding whose root is a ScrollView and whose
 * seventeen public fields are views found under it. inflate builds the tree from the layout
 * resource, optionally adds it to a parent, and hands it to bind. bind looks up each child in a
 * fixed order and constructs the binding only when all seventeen are present; otherwise it reports
 * the first missing id. The fields are final and set once in the constructor, so a binding keeps
 * referring to the tree it was built from.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ImageBlindTextView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewAttachedImageSlideView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSurveyAnswerTableLayout;
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.SellerReviewEmptyView;
import com.telvilia.mobile.rds.units.MessageBox;

public final class FragmentProductReviewNotificationDetailBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot. It is typed as ScrollView because
   * bind casts the root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView editReview;

  @NonNull
  public final ImageBlindTextView imageBlindText;

  @NonNull
  public final MessageBox itemBlindReason;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemOptionName;

  @NonNull
  public final TextView itemTitle;

  /**
   * This view is looked up separately from reviewImageSlideLayout, and bind requires both ids to
   * be present.
   */
  @NonNull
  public final ReviewAttachedImageSlideView reviewImageSlide;

  @NonNull
  public final RelativeLayout reviewImageSlideLayout;

  @NonNull
  public final ReviewSurveyAnswerTableLayout reviewItemSurveyTable;

  @NonNull
  public final TextView reviewUsefulInfo;

  @NonNull
  public final CircleImageView reviewerProfileImage;

  /**
   * Bound from R.id.small_star_ratingbar. The field's camel case differs from the id's spelling,
   * so search by the id when tracing this view to the layout.
   */
  @NonNull
  public final RatingStarView smallStarRatingBar;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final SellerReviewEmptyView viewEmpty;

  @NonNull
  public final TextView writtenDate;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null. Seven arguments are TextViews, so swapping two of them would still compile
   * but bind the wrong views.
   */
  private FragmentProductReviewNotificationDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView editReview,
      @NonNull ImageBlindTextView imageBlindText, @NonNull MessageBox itemBlindReason,
      @NonNull TextView itemContent, @NonNull TextView itemOptionName, @NonNull TextView itemTitle,
      @NonNull ReviewAttachedImageSlideView reviewImageSlide,
      @NonNull RelativeLayout reviewImageSlideLayout,
      @NonNull ReviewSurveyAnswerTableLayout reviewItemSurveyTable,
      @NonNull TextView reviewUsefulInfo, @NonNull CircleImageView reviewerProfileImage,
      @NonNull RatingStarView smallStarRatingBar, @NonNull TextView userId,
      @NonNull ConstraintLayout userInfoLayout, @NonNull SellerReviewEmptyView viewEmpty,
      @NonNull TextView writtenDate) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.editReview = editReview;
    this.imageBlindText = imageBlindText;
    this.itemBlindReason = itemBlindReason;
    this.itemContent = itemContent;
    this.itemOptionName = itemOptionName;
    this.itemTitle = itemTitle;
    this.reviewImageSlide = reviewImageSlide;
    this.reviewImageSlideLayout = reviewImageSlideLayout;
    this.reviewItemSurveyTable = reviewItemSurveyTable;
    this.reviewUsefulInfo = reviewUsefulInfo;
    this.reviewerProfileImage = reviewerProfileImage;
    this.smallStarRatingBar = smallStarRatingBar;
    this.userId = userId;
    this.userInfoLayout = userInfoLayout;
    this.viewEmpty = viewEmpty;
    this.writtenDate = writtenDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductReviewNotificationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching waits for the next step.
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_product_review_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductReviewNotificationDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the code after this labeled block, with id still holding the
    // id just tried. Lookups run in the order below, so when several views are absent only the
    // first one is reported; for example, a tree missing both item_title and written_date yields a
    // message naming item_title.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The result is cast on assignment, so a view of a different class under this id fails
      // with ClassCastException instead of the missing-view error.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_review;
      TextView editReview = ViewBindings.findChildViewById(rootView, id);
      if (editReview == null) {
        break missingId;
      }

      id = R.id.image_blind_text;
      ImageBlindTextView imageBlindText = ViewBindings.findChildViewById(rootView, id);
      if (imageBlindText == null) {
        break missingId;
      }

      id = R.id.item_blind_reason;
      MessageBox itemBlindReason = ViewBindings.findChildViewById(rootView, id);
      if (itemBlindReason == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_option_name;
      TextView itemOptionName = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionName == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.review_image_slide;
      ReviewAttachedImageSlideView reviewImageSlide = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageSlide == null) {
        break missingId;
      }

      id = R.id.review_image_slide_layout;
      RelativeLayout reviewImageSlideLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageSlideLayout == null) {
        break missingId;
      }

      id = R.id.review_item_survey_table;
      ReviewSurveyAnswerTableLayout reviewItemSurveyTable = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemSurveyTable == null) {
        break missingId;
      }

      id = R.id.review_useful_info;
      TextView reviewUsefulInfo = ViewBindings.findChildViewById(rootView, id);
      if (reviewUsefulInfo == null) {
        break missingId;
      }

      id = R.id.reviewer_profile_image;
      CircleImageView reviewerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewerProfileImage == null) {
        break missingId;
      }

      id = R.id.small_star_ratingbar;
      RatingStarView smallStarRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (smallStarRatingBar == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.view_empty;
      SellerReviewEmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.written_date;
      TextView writtenDate = ViewBindings.findChildViewById(rootView, id);
      if (writtenDate == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root itself is cast, so a layout
      // whose root is not a ScrollView throws ClassCastException here.
      return new FragmentProductReviewNotificationDetailBinding((ScrollView) rootView, contentLayout,
          editReview, imageBlindText, itemBlindReason, itemContent, itemOptionName, itemTitle,
          reviewImageSlide, reviewImageSlideLayout, reviewItemSurveyTable, reviewUsefulInfo,
          reviewerProfileImage, smallStarRatingBar, userId, userInfoLayout, viewEmpty, writtenDate);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message can name
    // the view, for example edit_review when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
