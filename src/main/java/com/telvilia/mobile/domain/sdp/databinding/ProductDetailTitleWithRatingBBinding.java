/*
 * Binds the views of the product_detail_title_with_rating_b layout: two dividers, a content
 * container, three guidelines, a star rating and a title text. inflate attaches the layout's views
 * to a given parent and binds that parent. bind checks all eight ids in a fixed order and throws
 * on the first one not found. A returned binding therefore never has a null field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.StarRating;

public final class ProductDetailTitleWithRatingBBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  /**
   * Looked up by the id content, not content_layout. Renaming either the field or the layout id
   * breaks the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The three guidelines are required like every other view, so a layout without any one of them
   * fails in bind.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final StarRating productRating;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final Divider topDivider;

  private ProductDetailTitleWithRatingBBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull StarRating productRating,
      @NonNull TextView productTitle, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.productRating = productRating;
    this.productTitle = productTitle;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailTitleWithRatingBBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bottom_divider, content, the three guidelines, product_rating, product_title,
    // top_divider. A null result breaks out with id holding that id.
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.product_rating;
      StarRating productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailTitleWithRatingBBinding(rootView, bottomDivider, contentLayout,
          guidelineEnd, guidelineStart, guidelineTop, productRating, productTitle, topDivider);
    }
    // Only reached through a break. Example: if product_rating is absent, the first five lookups
    // succeed, id holds R.id.product_rating, and the message ends with its full resource name.
    // top_divider is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailTitleWithRatingBBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the views are attached to it and it is
    // what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the views to parent. The returned view is not
    // kept because parent becomes the binding's root.
    inflater.inflate(R.layout.product_detail_title_with_rating_b, parent);
    return ProductDetailTitleWithRatingBBinding.bind(parent);
  }
}
