/*
 * Binds the horizontal-style star rating layout by inflating its views straight into a non-null
 * parent. It then resolves five views beneath that parent: the chart container, count text, header
 * container, score text and star view. The parent becomes the binding's root, typed as a plain
 * View. bind checks the ids in a fixed order and throws a NullPointerException naming the first
 * one not found, so a returned binding has every field set.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.rds.parts.StarRating;

public final class StarRatingRevampHorizontalStyleViewBinding implements ViewBinding {
  /**
   * Holds the view bind received, which after inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout ratingChartContainer;

  @NonNull
  public final TextView ratingCountText;

  /**
   * A LinearLayout here, whereas StarRatingRevampViewBinding types the same id as a FlexboxLayout.
   * Whichever layout is bound must supply the matching class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout ratingHeaderContainer;

  @NonNull
  public final TextView ratingScoreText;

  @NonNull
  public final StarRating ratingStarView;

  private StarRatingRevampHorizontalStyleViewBinding(@NonNull View rootView,
      @NonNull LinearLayout ratingChartContainer, @NonNull TextView ratingCountText,
      @NonNull LinearLayout ratingHeaderContainer, @NonNull TextView ratingScoreText,
      @NonNull StarRating ratingStarView) {
    this.rootView = rootView;
    this.ratingChartContainer = ratingChartContainer;
    this.ratingCountText = ratingCountText;
    this.ratingHeaderContainer = ratingHeaderContainer;
    this.ratingScoreText = ratingScoreText;
    this.ratingStarView = ratingStarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with the parent as root, so the layout's views become its children, then binds the
   * parent. A null parent stops at the explicit check with the message "parent".
   */
  @NonNull
  public static StarRatingRevampHorizontalStyleViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.star_rating_revamp_horizontal_style_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StarRatingRevampHorizontalStyleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For example, if rating_chart_container and rating_count_text exist but
    // rating_header_container does not, id holds R.id.rating_header_container when the block
    // exits, and the last two ids are skipped.
    missingId: {
      id = R.id.rating_chart_container;
      LinearLayout ratingChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingChartContainer == null) {
        break missingId;
      }

      id = R.id.rating_count_text;
      TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.rating_header_container;
      LinearLayout ratingHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingHeaderContainer == null) {
        break missingId;
      }

      id = R.id.rating_score_text;
      TextView ratingScoreText = ViewBindings.findChildViewById(rootView, id);
      if (ratingScoreText == null) {
        break missingId;
      }

      id = R.id.rating_star_view;
      StarRating ratingStarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarView == null) {
        break missingId;
      }

      // Every lookup succeeded, and the root is passed through without a cast.
      return new StarRatingRevampHorizontalStyleViewBinding(rootView, ratingChartContainer,
          ratingCountText, ratingHeaderContainer, ratingScoreText, ratingStarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
