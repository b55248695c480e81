/*
 * Binds the rating text, answer text and icon of a taste rating summary layout, which inflate
 * attaches directly to the given parent before binding on that parent. bind resolves
 * review_rating, review_rating_answer and review_rating_icon in that order and constructs the
 * binding only when all three resolve. The first one missing is named in a NullPointerException.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ProductUnitGroupTasteRatingSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView reviewRating;

  @NonNull
  public final TextView reviewRatingAnswer;

  @NonNull
  public final ImageView reviewRatingIcon;

  private ProductUnitGroupTasteRatingSummaryBinding(@NonNull View rootView,
      @NonNull TextView reviewRating, @NonNull TextView reviewRatingAnswer,
      @NonNull ImageView reviewRatingIcon) {
    this.rootView = rootView;
    this.reviewRating = reviewRating;
    this.reviewRatingAnswer = reviewRatingAnswer;
    this.reviewRatingIcon = reviewRatingIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupTasteRatingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_unit_group_taste_rating_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitGroupTasteRatingSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.review_rating;
      TextView reviewRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewRating == null) {
        break missingId;
      }

      id = R.id.review_rating_answer;
      TextView reviewRatingAnswer = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingAnswer == null) {
        break missingId;
      }

      id = R.id.review_rating_icon;
      ImageView reviewRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingIcon == null) {
        break missingId;
      }

      // reviewRating and reviewRatingAnswer are both TextViews, so swapping them here would
      // compile but bind each field to the other view.
      return new ProductUnitGroupTasteRatingSummaryBinding(rootView, reviewRating,
          reviewRatingAnswer, reviewRatingIcon);
    }
    // id holds whichever of the three lookups failed first, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
