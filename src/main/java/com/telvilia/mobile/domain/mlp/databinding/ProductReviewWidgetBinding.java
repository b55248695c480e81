/*
 * Binds the product_review_widget layout, rooted at a LinearLayout, and holds its image grid (an
 * MlpRecyclerView), its review title text and its StarRating view. inflate creates the layout
 * detached from parent, optionally adds it, and forwards the new root to bind. bind looks up the
 * three children by id and builds the instance, and it can also be used directly on a view
 * inflated from this layout elsewhere.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.main.view.common.MlpRecyclerView;
import com.telvilia.mobile.rds.parts.StarRating;

public final class ProductReviewWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MlpRecyclerView imageGrid;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final StarRating starRating;

  private ProductReviewWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull MlpRecyclerView imageGrid, @NonNull TextView reviewTitle,
      @NonNull StarRating starRating) {
    this.rootView = rootView;
    this.imageGrid = imageGrid;
    this.reviewTitle = reviewTitle;
    this.starRating = starRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs, and attaching
    // is done by hand afterwards. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_review_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image_grid, review_title, star_rating_view and stop at the first
    // miss. id then still holds that entry, so a missing star rating, for example, is reported as
    // star_rating_view.
    missingId: {
      id = R.id.image_grid;
      MlpRecyclerView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, the root type of this layout, or the cast throws.
      return new ProductReviewWidgetBinding((LinearLayout) rootView, imageGrid, reviewTitle,
          starRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
