/*
 * Binds the seller review notification detail layout under a FrameLayout root. inflate builds it
 * from R.layout.fragment_seller_review_notification_detail, and bind resolves thirteen required
 * children: mostly TextViews, plus an image slide, a profile CircleImageView, a MessageBox, a
 * ScrollView and an empty-state view. The fields are filled only after all thirteen lookups
 * succeed; otherwise bind throws a NullPointerException naming the first missing id. Making
 * another view required here takes a field, a constructor parameter and assignment, and a lookup
 * whose result is passed in the matching argument position.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.SellerReviewEmptyView;
import com.telvilia.mobile.rds.units.MessageBox;

public final class FragmentSellerReviewNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MessageBox blindReasonBox;

  @NonNull
  public final TextView complaintText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView itemOptionName;

  @NonNull
  public final LinearLayout layoutAttachment;

  /**
   * A ScrollView despite its layout-style name; the generic lookup result is cast to ScrollView on
   * assignment, so a view of another class with this id throws ClassCastException in bind.
   */
  @NonNull
  public final ScrollView layoutContent;

  @NonNull
  public final TextView reviewComment;

  @NonNull
  public final ImageView reviewCommentIc;

  @NonNull
  public final HorizontalScrollView reviewImageSlide;

  @NonNull
  public final CircleImageView reviewerProfileImage;

  @NonNull
  public final TextView userId;

  @NonNull
  public final SellerReviewEmptyView viewEmpty;

  @NonNull
  public final TextView writtenDate;

  /**
   * Takes thirteen positional view parameters, several of the same type. Argument order in bind
   * must match this list, because swapping two TextViews, for instance, would still compile.
   */
  private FragmentSellerReviewNotificationDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MessageBox blindReasonBox, @NonNull TextView complaintText,
      @NonNull TextView contentText, @NonNull TextView itemOptionName,
      @NonNull LinearLayout layoutAttachment, @NonNull ScrollView layoutContent,
      @NonNull TextView reviewComment, @NonNull ImageView reviewCommentIc,
      @NonNull HorizontalScrollView reviewImageSlide,
      @NonNull CircleImageView reviewerProfileImage, @NonNull TextView userId,
      @NonNull SellerReviewEmptyView viewEmpty, @NonNull TextView writtenDate) {
    this.rootView = rootView;
    this.blindReasonBox = blindReasonBox;
    this.complaintText = complaintText;
    this.contentText = contentText;
    this.itemOptionName = itemOptionName;
    this.layoutAttachment = layoutAttachment;
    this.layoutContent = layoutContent;
    this.reviewComment = reviewComment;
    this.reviewCommentIc = reviewCommentIc;
    this.reviewImageSlide = reviewImageSlide;
    this.reviewerProfileImage = reviewerProfileImage;
    this.userId = userId;
    this.viewEmpty = viewEmpty;
    this.writtenDate = writtenDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerReviewNotificationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then calls parent.addView, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_seller_review_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerReviewNotificationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. Each sets id before searching, so a break leaves id at the
    // first missing view, and later views are not searched.
    missingId: {
      id = R.id.blind_reason_box;
      MessageBox blindReasonBox = ViewBindings.findChildViewById(rootView, id);
      if (blindReasonBox == null) {
        break missingId;
      }

      id = R.id.complaint_text;
      TextView complaintText = ViewBindings.findChildViewById(rootView, id);
      if (complaintText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.item_option_name;
      TextView itemOptionName = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionName == null) {
        break missingId;
      }

      id = R.id.layout_attachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.review_comment;
      TextView reviewComment = ViewBindings.findChildViewById(rootView, id);
      if (reviewComment == null) {
        break missingId;
      }

      id = R.id.review_comment_ic;
      ImageView reviewCommentIc = ViewBindings.findChildViewById(rootView, id);
      if (reviewCommentIc == null) {
        break missingId;
      }

      id = R.id.review_image_slide;
      HorizontalScrollView reviewImageSlide = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageSlide == null) {
        break missingId;
      }

      id = R.id.reviewer_profile_image;
      CircleImageView reviewerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewerProfileImage == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // Shares the view_empty id and the SellerReviewEmptyView type with the seller review detail
      // binding, but is looked up within this layout's own tree.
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

      // Reached only when all thirteen lookups found a view; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentSellerReviewNotificationDetailBinding((FrameLayout) rootView,
          blindReasonBox, complaintText, contentText, itemOptionName, layoutAttachment,
          layoutContent, reviewComment, reviewCommentIc, reviewImageSlide, reviewerProfileImage,
          userId, viewEmpty, writtenDate);
    }
    // Example: if every view except review_comment_ic is present, the break at its check leaves id
    // equal to R.id.review_comment_ic, and the exception message ends with its full name, in the
    // form package:id/review_comment_ic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
