/*
 * Holds direct references to the views of the product_detail_title_with_rating_c layout: a title
 * text, a purchase-info text, a star rating, two dividers, three guidelines and a
 * ConstraintLayout. inflate attaches the layout's views to a parent that the caller supplies and
 * passes that parent to bind. bind looks up each required child by ID and either builds the
 * binding or throws, naming the ID it could not find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.StarRating;

public final class ProductDetailTitleWithRatingCBinding implements ViewBinding {
  private final View rootView;

  public final Divider bottomDivider;

  public final ConstraintLayout content;

  public final Guideline endGuideline;

  public final Guideline startGuideline;

  public final Guideline topGuideline;

  public final TextView productPurchaseInfo;

  public final StarRating productRating;

  public final TextView productTitle;

  public final Divider topDivider;

  private ProductDetailTitleWithRatingCBinding(View rootView, Divider bottomDivider,
      ConstraintLayout content, Guideline endGuideline, Guideline startGuideline,
      Guideline topGuideline, TextView productPurchaseInfo, StarRating productRating,
      TextView productTitle, Divider topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.content = content;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.productPurchaseInfo = productPurchaseInfo;
    this.productRating = productRating;
    this.productTitle = productTitle;
    this.topDivider = topDivider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ProductDetailTitleWithRatingCBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message parent and nothing is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_title_with_rating_c, parent);
    // The parent becomes the binding root, not a view made from the layout, so getRoot returns the
    // same ViewGroup the caller passed in.
    return bind(parent);
  }

  public static ProductDetailTitleWithRatingCBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return. Control goes to the
    // shared error path below while id still holds the failing ID.
    missingId: {
      // id is set before each lookup so the error path can name it. The lookups run in this fixed
      // order and stop at the first miss. For example, if guideline_start and product_title are
      // both absent, id is left at R.id.guideline_start and only that ID is reported.
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.product_purchase_info;
      TextView productPurchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (productPurchaseInfo == null) {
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

      return new ProductDetailTitleWithRatingCBinding(rootView, bottomDivider, content,
          endGuideline, startGuideline, topGuideline, productPurchaseInfo, productRating,
          productTitle, topDivider);
    }
    // Resolves the numeric ID back to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
