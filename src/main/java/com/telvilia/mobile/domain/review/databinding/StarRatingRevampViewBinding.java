/*
 * Binds the star rating summary layout by inflating its views into a non-null parent and resolving
 * five views beneath it, with the header container typed as a FlexboxLayout. The parent becomes
 * the root returned by getRoot. bind looks up each id in a fixed order and throws a
 * NullPointerException with the resource name of the first missing one, so a returned binding has
 * every field set.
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
import com.google.android.flexbox.FlexboxLayout;

public final class StarRatingRevampViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout ratingChartContainer;

  @NonNull
  public final TextView ratingCountText;

  /**
   * Typed as FlexboxLayout, while the horizontal-style binding types the same id as a
   * LinearLayout. The view found must be a FlexboxLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FlexboxLayout ratingHeaderContainer;

  @NonNull
  public final TextView ratingScoreText;

  @NonNull
  public final StarRating ratingStarView;

  private StarRatingRevampViewBinding(@NonNull View rootView,
      @NonNull LinearLayout ratingChartContainer, @NonNull TextView ratingCountText,
      @NonNull FlexboxLayout ratingHeaderContainer, @NonNull TextView ratingScoreText,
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
   * The explicit check turns a null parent into a NullPointerException with the message "parent"
   * before any inflation. The two-argument inflate then adds the layout's views to parent, and
   * bind searches parent for them.
   */
  @NonNull
  public static StarRatingRevampViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.star_rating_revamp_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StarRatingRevampViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // When the first three ids resolve but rating_score_text does not, id is
    // R.id.rating_score_text at the throw, and rating_star_view is not checked.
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
      FlexboxLayout ratingHeaderContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Constructed only after all five lookups succeed, with rootView kept as a plain View.
      return new StarRatingRevampViewBinding(rootView, ratingChartContainer, ratingCountText,
          ratingHeaderContainer, ratingScoreText, ratingStarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
