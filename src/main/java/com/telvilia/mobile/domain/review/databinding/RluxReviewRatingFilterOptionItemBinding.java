/*
 * Binds the rating filter option item, whose views are inflated straight into a parent the caller
 * supplies. inflate requires a non-null parent, inflates into it, and then binds against that
 * parent, so the parent becomes the root. bind looks up the radio button, rating count, star
 * rating and title in that order. It throws a NullPointerException naming the first one that is
 * missing.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;
import com.telvilia.mobile.rds.parts.StarRating;

public final class RluxReviewRatingFilterOptionItemBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind received, which after inflate is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsRadioButtonV2 radioButton;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final StarRating starRating;

  @NonNull
  public final TextView title;

  private RluxReviewRatingFilterOptionItemBinding(@NonNull View rootView,
      @NonNull RdsRadioButtonV2 radioButton, @NonNull TextView ratingCount,
      @NonNull StarRating starRating, @NonNull TextView title) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.ratingCount = ratingCount;
    this.starRating = starRating;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxReviewRatingFilterOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rlux_review_rating_filter_option_item, parent);
    return bind(parent);
  }

  /**
   * Never casts the root, so a parent of any view type works as long as all four ids are found
   * beneath it.
   */
  @NonNull
  public static RluxReviewRatingFilterOptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.radio_button;
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rating_count;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.star_rating;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. rootView is stored without a cast.
      return new RluxReviewRatingFilterOptionItemBinding(rootView, radioButton, ratingCount,
          starRating, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
