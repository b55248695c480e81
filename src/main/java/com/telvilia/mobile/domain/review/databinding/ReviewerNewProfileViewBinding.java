/*
 * Inflates or wraps the reviewer profile layout and keeps typed references to its views, so
 * callers reach them without repeated id lookups. inflate builds the view tree detached, adds it
 * to the parent on request, and hands it to bind. bind resolves each id in a fixed order and
 * builds the object only when every lookup succeeds. A missing view stops the lookups early and
 * ends in a NullPointerException naming that view's resource. All fields are final and set once in
 * the private constructor, so a binding stays tied to the tree it was built from.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.CircleImageView;

public final class ReviewerNewProfileViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as rootLayout, because bind
   * passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView goToLounge;

  @NonNull
  public final ConstraintLayout goToLoungeLayout;

  @NonNull
  public final TextView helpfulText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView loungeIntroToggle;

  @NonNull
  public final TextView loungeText;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final LinearLayout reviewerGoToMyPage;

  @NonNull
  public final ImageButton reviewerGoToSetting;

  @NonNull
  public final TextView reviewerId;

  @NonNull
  public final ConstraintLayout reviewerInfoLayout;

  @NonNull
  public final CircleImageView reviewerProfileImage;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument was
   * found. The constructor stores them without further checks.
   */
  private ReviewerNewProfileViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout badgeLayout, @NonNull View divider, @NonNull TextView goToLounge,
      @NonNull ConstraintLayout goToLoungeLayout, @NonNull TextView helpfulText,
      @NonNull LinearLayout infoLayout, @NonNull ImageView loungeIntroToggle,
      @NonNull TextView loungeText, @NonNull RelativeLayout rootLayout,
      @NonNull TextView rankingText, @NonNull LinearLayout reviewerGoToMyPage,
      @NonNull ImageButton reviewerGoToSetting, @NonNull TextView reviewerId,
      @NonNull ConstraintLayout reviewerInfoLayout,
      @NonNull CircleImageView reviewerProfileImage) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.divider = divider;
    this.goToLounge = goToLounge;
    this.goToLoungeLayout = goToLoungeLayout;
    this.helpfulText = helpfulText;
    this.infoLayout = infoLayout;
    this.loungeIntroToggle = loungeIntroToggle;
    this.loungeText = loungeText;
    this.rootLayout = rootLayout;
    this.rankingText = rankingText;
    this.reviewerGoToMyPage = reviewerGoToMyPage;
    this.reviewerGoToSetting = reviewerGoToSetting;
    this.reviewerId = reviewerId;
    this.reviewerInfoLayout = reviewerInfoLayout;
    this.reviewerProfileImage = reviewerProfileImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params. When
   * attachToParent is true, the view is then added with addView. bind runs on the new root in
   * either case.
   */
  @NonNull
  public static ReviewerNewProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reviewer_new_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, such as one inflated elsewhere. The root
   * must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ReviewerNewProfileViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For example, if badge_layout and divider exist but go_to_lounge does not, id still holds
    // R.id.go_to_lounge when control reaches the throw after the block, and no later ids are
    // tried.
    missingId: {
      id = R.id.badge_layout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.go_to_lounge;
      TextView goToLounge = ViewBindings.findChildViewById(rootView, id);
      if (goToLounge == null) {
        break missingId;
      }

      id = R.id.go_to_lounge_layout;
      ConstraintLayout goToLoungeLayout = ViewBindings.findChildViewById(rootView, id);
      if (goToLoungeLayout == null) {
        break missingId;
      }

      id = R.id.helpful_text;
      TextView helpfulText = ViewBindings.findChildViewById(rootView, id);
      if (helpfulText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lounge_intro_toggle;
      ImageView loungeIntroToggle = ViewBindings.findChildViewById(rootView, id);
      if (loungeIntroToggle == null) {
        break missingId;
      }

      id = R.id.lounge_text;
      TextView loungeText = ViewBindings.findChildViewById(rootView, id);
      if (loungeText == null) {
        break missingId;
      }

      // The root serves as rootLayout with no lookup. If the root is another view type, this cast
      // throws ClassCastException before ranking_text or any later id is tried.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ranking_text;
      TextView rankingText = ViewBindings.findChildViewById(rootView, id);
      if (rankingText == null) {
        break missingId;
      }

      id = R.id.reviewer_go_to_my_page;
      LinearLayout reviewerGoToMyPage = ViewBindings.findChildViewById(rootView, id);
      if (reviewerGoToMyPage == null) {
        break missingId;
      }

      id = R.id.reviewer_go_to_setting;
      ImageButton reviewerGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (reviewerGoToSetting == null) {
        break missingId;
      }

      id = R.id.reviewer_id;
      TextView reviewerId = ViewBindings.findChildViewById(rootView, id);
      if (reviewerId == null) {
        break missingId;
      }

      id = R.id.reviewer_info_layout;
      ConstraintLayout reviewerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewerInfoLayout == null) {
        break missingId;
      }

      id = R.id.reviewer_profile_image;
      CircleImageView reviewerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewerProfileImage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // rootView field.
      return new ReviewerNewProfileViewBinding((RelativeLayout) rootView, badgeLayout, divider,
          goToLounge, goToLoungeLayout, helpfulText, infoLayout, loungeIntroToggle, loungeText,
          rootLayout, rankingText, reviewerGoToMyPage, reviewerGoToSetting, reviewerId,
          reviewerInfoLayout, reviewerProfileImage);
    }
    // Turns the numeric id into its full resource name for the message. getResourceName itself
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
