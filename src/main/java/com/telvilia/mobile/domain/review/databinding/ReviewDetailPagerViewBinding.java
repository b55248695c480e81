/*
 * Binds review detail views that live under a parent supplied by the caller. inflate attaches the
 * review_detail_pager_view content to parent and then binds parent itself, so getRoot returns that
 * parent rather than a new view. bind looks up thirty-one children by ID in a fixed order, stops
 * at the first absent one and throws a NullPointerException that names it. Many fields come in
 * pairs named simple and detail, such as titles, dates, ratings, reviewer names and product names,
 * alongside a pager, page indicator, guide view and scroll view.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDetailViewerGuideView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewEllipsizeTextView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class ReviewDetailPagerViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was handed to bind; this binding never
   * creates it.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up separately from backButtonLayout, so both IDs must exist even if one encloses the
   * other.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout backButtonLayout;

  /**
   * Declared as a plain View, so a view of any class under bottom_gradient_view satisfies the
   * cast.
   */
  @NonNull
  public final View bottomGradientView;

  @NonNull
  public final ConstraintLayout detailBottomArea;

  /**
   * StarRating appears twice, here and as simpleStarRating, each found under its own ID; swapping
   * the IDs would bind each field to the other view without any error.
   */
  @NonNull
  public final StarRating detailStarRating;

  /**
   * Bound independently of reviewPager, and nothing in this class links the indicator to the
   * pager's pages.
   */
  @NonNull
  public final DotPageIndicator dotPageIndicator;

  /**
   * Only the existence and type of the view under guide_view are checked here; its inner children
   * are not looked up by this binding.
   */
  @NonNull
  public final ReviewDetailViewerGuideView guideView;

  /**
   * productDetailName and productSimpleName are two distinct TextViews with their own IDs, so
   * setting one does not update the other.
   */
  @NonNull
  public final TextView productDetailName;

  @NonNull
  public final TextView productSimpleName;

  /**
   * Declared as a TextView although named a button, so the view under report_button may be any
   * TextView subclass, Button included.
   */
  @NonNull
  public final TextView reportButton;

  @NonNull
  public final ConstraintLayout reviewDetailContainer;

  @NonNull
  public final TextView reviewDetailContent;

  @NonNull
  public final LinearLayout reviewDetailContentContainer;

  @NonNull
  public final TextView reviewDetailDate;

  @NonNull
  public final TextView reviewDetailTitle;

  @NonNull
  public final TextView reviewDetailTranslationStatus;

  @NonNull
  public final ViewPager2 reviewPager;

  @NonNull
  public final ConstraintLayout reviewSimpleContainer;

  /**
   * Typed as ReviewEllipsizeTextView rather than TextView, unlike reviewDetailContent, so the view
   * with this ID must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final ReviewEllipsizeTextView reviewSimpleContent;

  @NonNull
  public final TextView reviewSimpleDate;

  @NonNull
  public final TextView reviewSimpleTitle;

  /**
   * A LinearLayout found by ID; any children it holds are not bound individually.
   */
  @NonNull
  public final LinearLayout reviewerBadgeLayout;

  @NonNull
  public final TextView reviewerDetailName;

  @NonNull
  public final ConstraintLayout reviewerProfileContainer;

  /**
   * Typed as the review module's own CircleImageView, so a plain ImageView under this ID fails the
   * assignment cast in bind.
   */
  @NonNull
  public final CircleImageView reviewerProfileImage;

  @NonNull
  public final TextView reviewerSimpleName;

  /**
   * A platform ScrollView, so a NestedScrollView under this ID would fail the cast because it does
   * not extend ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StarRating simpleStarRating;

  /**
   * A FlexboxLayout from the Google flexbox library, which must be on the classpath for this class
   * to load.
   */
  @NonNull
  public final FlexboxLayout titleInfoFlexbox;

  /**
   * Typed as ContainerButton, so the view under useful_button must be that class or a subclass of
   * it.
   */
  @NonNull
  public final ContainerButton usefulButton;

  @NonNull
  public final TextView vendorName;

  /**
   * Private and called only from bind after all thirty-one lookups succeed, so every public field
   * is non-null once a binding exists.
   */
  private ReviewDetailPagerViewBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout backButtonLayout, @NonNull View bottomGradientView,
      @NonNull ConstraintLayout detailBottomArea, @NonNull StarRating detailStarRating,
      @NonNull DotPageIndicator dotPageIndicator, @NonNull ReviewDetailViewerGuideView guideView,
      @NonNull TextView productDetailName, @NonNull TextView productSimpleName,
      @NonNull TextView reportButton, @NonNull ConstraintLayout reviewDetailContainer,
      @NonNull TextView reviewDetailContent,
      @NonNull LinearLayout reviewDetailContentContainer, @NonNull TextView reviewDetailDate,
      @NonNull TextView reviewDetailTitle, @NonNull TextView reviewDetailTranslationStatus,
      @NonNull ViewPager2 reviewPager, @NonNull ConstraintLayout reviewSimpleContainer,
      @NonNull ReviewEllipsizeTextView reviewSimpleContent, @NonNull TextView reviewSimpleDate,
      @NonNull TextView reviewSimpleTitle, @NonNull LinearLayout reviewerBadgeLayout,
      @NonNull TextView reviewerDetailName, @NonNull ConstraintLayout reviewerProfileContainer,
      @NonNull CircleImageView reviewerProfileImage, @NonNull TextView reviewerSimpleName,
      @NonNull ScrollView scrollView, @NonNull StarRating simpleStarRating,
      @NonNull FlexboxLayout titleInfoFlexbox, @NonNull ContainerButton usefulButton,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonLayout = backButtonLayout;
    this.bottomGradientView = bottomGradientView;
    this.detailBottomArea = detailBottomArea;
    this.detailStarRating = detailStarRating;
    this.dotPageIndicator = dotPageIndicator;
    this.guideView = guideView;
    this.productDetailName = productDetailName;
    this.productSimpleName = productSimpleName;
    this.reportButton = reportButton;
    this.reviewDetailContainer = reviewDetailContainer;
    this.reviewDetailContent = reviewDetailContent;
    this.reviewDetailContentContainer = reviewDetailContentContainer;
    this.reviewDetailDate = reviewDetailDate;
    this.reviewDetailTitle = reviewDetailTitle;
    this.reviewDetailTranslationStatus = reviewDetailTranslationStatus;
    this.reviewPager = reviewPager;
    this.reviewSimpleContainer = reviewSimpleContainer;
    this.reviewSimpleContent = reviewSimpleContent;
    this.reviewSimpleDate = reviewSimpleDate;
    this.reviewSimpleTitle = reviewSimpleTitle;
    this.reviewerBadgeLayout = reviewerBadgeLayout;
    this.reviewerDetailName = reviewerDetailName;
    this.reviewerProfileContainer = reviewerProfileContainer;
    this.reviewerProfileImage = reviewerProfileImage;
    this.reviewerSimpleName = reviewerSimpleName;
    this.scrollView = scrollView;
    this.simpleStarRating = simpleStarRating;
    this.titleInfoFlexbox = titleInfoFlexbox;
    this.usefulButton = usefulButton;
    this.vendorName = vendorName;
  }

  /**
   * Returns a plain View because the root is whatever parent or view was bound, and this binding
   * does not fix its class.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDetailPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, before any inflation, instead of
    // letting the failure surface inside inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to a non-null parent, which is why
    // parent, not the return value, is what gets bound.
    inflater.inflate(R.layout.review_detail_pager_view, parent);
    // bind searches parent's children in order, so a view already in parent with a matching ID,
    // placed before the new content, would be found first.
    return bind(parent);
  }

  /**
   * Can also be called on an existing view that already contains these IDs, because nothing is
   * inflated here.
   */
  @NonNull
  public static ReviewDetailPagerViewBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing ID is reported by name.
    int id;
    missingId: {
      // Checks follow field order, so with several IDs absent the message names the earliest, for
      // instance back_button before vendor_name.
      id = R.id.back_button;
      // The lookup's generic return is cast at assignment, so a view with this ID that is not an
      // ImageView throws ClassCastException instead of the missing-ID error.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_layout;
      LinearLayout backButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.bottom_gradient_view;
      View bottomGradientView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientView == null) {
        break missingId;
      }

      id = R.id.detail_bottom_area;
      ConstraintLayout detailBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomArea == null) {
        break missingId;
      }

      id = R.id.detail_star_rating;
      StarRating detailStarRating = ViewBindings.findChildViewById(rootView, id);
      if (detailStarRating == null) {
        break missingId;
      }

      id = R.id.dot_page_indicator;
      DotPageIndicator dotPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotPageIndicator == null) {
        break missingId;
      }

      id = R.id.guide_view;
      ReviewDetailViewerGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.product_detail_name;
      TextView productDetailName = ViewBindings.findChildViewById(rootView, id);
      if (productDetailName == null) {
        break missingId;
      }

      id = R.id.product_simple_name;
      TextView productSimpleName = ViewBindings.findChildViewById(rootView, id);
      if (productSimpleName == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.review_detail_container;
      ConstraintLayout reviewDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailContainer == null) {
        break missingId;
      }

      id = R.id.review_detail_content;
      TextView reviewDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailContent == null) {
        break missingId;
      }

      id = R.id.review_detail_content_container;
      LinearLayout reviewDetailContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailContentContainer == null) {
        break missingId;
      }

      id = R.id.review_detail_date;
      TextView reviewDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailDate == null) {
        break missingId;
      }

      id = R.id.review_detail_title;
      TextView reviewDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailTitle == null) {
        break missingId;
      }

      id = R.id.review_detail_translation_status;
      TextView reviewDetailTranslationStatus = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailTranslationStatus == null) {
        break missingId;
      }

      // Requires a ViewPager2 from androidx.viewpager2, so a view of another pager class under
      // this ID fails the cast; nothing here sets its adapter.
      id = R.id.review_pager;
      ViewPager2 reviewPager = ViewBindings.findChildViewById(rootView, id);
      if (reviewPager == null) {
        break missingId;
      }

      id = R.id.review_simple_container;
      ConstraintLayout reviewSimpleContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewSimpleContainer == null) {
        break missingId;
      }

      id = R.id.review_simple_content;
      ReviewEllipsizeTextView reviewSimpleContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewSimpleContent == null) {
        break missingId;
      }

      id = R.id.review_simple_date;
      TextView reviewSimpleDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewSimpleDate == null) {
        break missingId;
      }

      id = R.id.review_simple_title;
      TextView reviewSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSimpleTitle == null) {
        break missingId;
      }

      id = R.id.reviewer_badge_layout;
      LinearLayout reviewerBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewerBadgeLayout == null) {
        break missingId;
      }

      id = R.id.reviewer_detail_name;
      TextView reviewerDetailName = ViewBindings.findChildViewById(rootView, id);
      if (reviewerDetailName == null) {
        break missingId;
      }

      id = R.id.reviewer_profile_container;
      ConstraintLayout reviewerProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewerProfileContainer == null) {
        break missingId;
      }

      id = R.id.reviewer_profile_image;
      CircleImageView reviewerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewerProfileImage == null) {
        break missingId;
      }

      id = R.id.reviewer_simple_name;
      TextView reviewerSimpleName = ViewBindings.findChildViewById(rootView, id);
      if (reviewerSimpleName == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Looked up after scroll_view and long after detail_star_rating, so when both ratings are
      // missing the detail one is reported.
      id = R.id.simple_star_rating;
      StarRating simpleStarRating = ViewBindings.findChildViewById(rootView, id);
      if (simpleStarRating == null) {
        break missingId;
      }

      id = R.id.title_info_flexbox;
      FlexboxLayout titleInfoFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoFlexbox == null) {
        break missingId;
      }

      id = R.id.useful_button;
      ContainerButton usefulButton = ViewBindings.findChildViewById(rootView, id);
      if (usefulButton == null) {
        break missingId;
      }

      id = R.id.vendor_name;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so for bindings made by inflate, getRoot returns the
      // caller's parent.
      return new ReviewDetailPagerViewBinding(rootView, backButton, backButtonLayout,
          bottomGradientView, detailBottomArea, detailStarRating, dotPageIndicator, guideView,
          productDetailName, productSimpleName, reportButton, reviewDetailContainer,
          reviewDetailContent, reviewDetailContentContainer, reviewDetailDate, reviewDetailTitle,
          reviewDetailTranslationStatus, reviewPager, reviewSimpleContainer, reviewSimpleContent,
          reviewSimpleDate, reviewSimpleTitle, reviewerBadgeLayout, reviewerDetailName,
          reviewerProfileContainer, reviewerProfileImage, reviewerSimpleName, scrollView,
          simpleStarRating, titleInfoFlexbox, usefulButton, vendorName);
    }
    // id still holds the last ID tried, and getResourceName expands it to package:type/entry form,
    // for example a name ending in id/useful_button when that is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
