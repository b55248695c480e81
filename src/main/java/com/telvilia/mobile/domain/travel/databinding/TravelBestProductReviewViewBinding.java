/*
 * Binds travel_best_product_review_view, a LinearLayout whose nine required children include a
 * rating view, a review RecyclerView, two title views and the all-review text, arrow and layout.
 * inflate inflates the layout detached, attaches it to parent when requested, and calls bind. bind
 * looks up each child by ID in a fixed order and either returns a binding holding all nine or
 * throws NullPointerException naming the first ID it could not find. Every field is final and set
 * once in the private constructor, so a binding always refers to one view tree.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleRelativeLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingView;
import com.telvilia.mobile.rds.parts.view.DrawableTextView;

public final class TravelBestProductReviewViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * allReview and bestReviewTitle share the TravelMultiTextAttributeView type but come from
   * different IDs, all_review and best_review_title.
   */
  @NonNull
  public final TravelMultiTextAttributeView allReview;

  @NonNull
  public final ImageView allReviewArrow;

  @NonNull
  public final LinearLayout allReviewLayout;

  @NonNull
  public final TravelMultiTextAttributeView bestReviewTitle;

  @NonNull
  public final LinearLayout bestReviewTitleLayout;

  /**
   * Both this DrawableTextView and bestReviewTitle must exist in the layout; bind fails if either
   * ID is absent.
   */
  @NonNull
  public final DrawableTextView bestReviewTitleV2;

  @NonNull
  public final RippleRelativeLayout reviewHeader;

  @NonNull
  public final RecyclerView reviewListView;

  @NonNull
  public final TravelPageReviewRatingView reviewRating;

  private TravelBestProductReviewViewBinding(@NonNull LinearLayout rootView,
      @NonNull TravelMultiTextAttributeView allReview, @NonNull ImageView allReviewArrow,
      @NonNull LinearLayout allReviewLayout, @NonNull TravelMultiTextAttributeView bestReviewTitle,
      @NonNull LinearLayout bestReviewTitleLayout, @NonNull DrawableTextView bestReviewTitleV2,
      @NonNull RippleRelativeLayout reviewHeader, @NonNull RecyclerView reviewListView,
      @NonNull TravelPageReviewRatingView reviewRating) {
    this.rootView = rootView;
    this.allReview = allReview;
    this.allReviewArrow = allReviewArrow;
    this.allReviewLayout = allReviewLayout;
    this.bestReviewTitle = bestReviewTitle;
    this.bestReviewTitleLayout = bestReviewTitleLayout;
    this.bestReviewTitleV2 = bestReviewTitleV2;
    this.reviewHeader = reviewHeader;
    this.reviewListView = reviewListView;
    this.reviewRating = reviewRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelBestProductReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; attaching happens on the next lines, so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.travel_best_product_review_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelBestProductReviewViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the failing child. For
    // example, if review_header is missing, the first six lookups succeed and the error names
    // review_header, while review_list_view and review_rating are never checked.
    missingId: {
      id = R.id.all_review;
      TravelMultiTextAttributeView allReview = ViewBindings.findChildViewById(rootView, id);
      if (allReview == null) {
        break missingId;
      }

      id = R.id.all_review_arrow;
      ImageView allReviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (allReviewArrow == null) {
        break missingId;
      }

      id = R.id.all_review_layout;
      LinearLayout allReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (allReviewLayout == null) {
        break missingId;
      }

      id = R.id.best_review_title;
      TravelMultiTextAttributeView bestReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestReviewTitle == null) {
        break missingId;
      }

      id = R.id.best_review_title_layout;
      LinearLayout bestReviewTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestReviewTitleLayout == null) {
        break missingId;
      }

      id = R.id.best_review_title_v2;
      DrawableTextView bestReviewTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (bestReviewTitleV2 == null) {
        break missingId;
      }

      id = R.id.review_header;
      RippleRelativeLayout reviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (reviewHeader == null) {
        break missingId;
      }

      id = R.id.review_list_view;
      RecyclerView reviewListView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListView == null) {
        break missingId;
      }

      id = R.id.review_rating;
      TravelPageReviewRatingView reviewRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewRating == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new TravelBestProductReviewViewBinding((LinearLayout) rootView, allReview,
          allReviewArrow, allReviewLayout, bestReviewTitle, bestReviewTitleLayout,
          bestReviewTitleV2, reviewHeader, reviewListView, reviewRating);
    }
    // getResources().getResourceName turns the int ID into the package-qualified resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
