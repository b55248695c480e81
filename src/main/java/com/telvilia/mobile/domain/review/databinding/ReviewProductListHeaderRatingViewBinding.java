/*
 * Binds the product list header rating layout to typed fields: a divider, the expand arrow, layout
 * and text, a rating chart, a count text, a star layout with a star view, and a rating text.
 * inflate creates the layout under a parent, optionally attaches it, and then hands the new root
 * to bind. bind looks up every child by ID in a fixed order and throws on the first one absent, so
 * a successful binding has all nine references set.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.ProductListRatingChartView;

public final class ReviewProductListHeaderRatingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final ProductListRatingChartView ratingChart;

  @NonNull
  public final TextView ratingCountText;

  @NonNull
  public final LinearLayout ratingStarLayout;

  @NonNull
  public final RatingStarView ratingStar;

  @NonNull
  public final TextView ratingText;

  private ReviewProductListHeaderRatingViewBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull ImageView expandArrow, @NonNull LinearLayout expandLayout,
      @NonNull TextView expandText, @NonNull ProductListRatingChartView ratingChart,
      @NonNull TextView ratingCountText, @NonNull LinearLayout ratingStarLayout,
      @NonNull RatingStarView ratingStar, @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.divider = divider;
    this.expandArrow = expandArrow;
    this.expandLayout = expandLayout;
    this.expandText = expandText;
    this.ratingChart = ratingChart;
    this.ratingCountText = ratingCountText;
    this.ratingStarLayout = ratingStarLayout;
    this.ratingStar = ratingStar;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewProductListHeaderRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attach decision to the flag below. The returned view is the layout's own
    // root, not parent.
    View root = inflater.inflate(R.layout.review_product_list_header_rating_view, parent, false);
    if (attachToParent) {
      // When attachToParent is false, the caller is responsible for adding root to a view tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewProductListHeaderRatingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the ID just tried. For
    // instance, if rating_chart_view is absent, the first four lookups succeed, the fifth breaks,
    // and the message names rating_chart_view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.expand_text;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.rating_chart_view;
      ProductListRatingChartView ratingChart = ViewBindings.findChildViewById(rootView, id);
      if (ratingChart == null) {
        break missingId;
      }

      id = R.id.rating_count_text;
      TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.rating_star_layout;
      LinearLayout ratingStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarLayout == null) {
        break missingId;
      }

      id = R.id.rating_star_view;
      RatingStarView ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ReviewProductListHeaderRatingViewBinding((LinearLayout) rootView, divider,
          expandArrow, expandLayout, expandText, ratingChart, ratingCountText, ratingStarLayout,
          ratingStar, ratingText);
    }
    // Only reached through a break, so id is always the first ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
