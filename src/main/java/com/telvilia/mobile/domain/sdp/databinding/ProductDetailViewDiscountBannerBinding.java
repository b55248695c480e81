/*
 * Binds the discount banner layout to a badge ImageView, a label TextView and a right arrow
 * ImageView. inflate attaches the layout into the given parent and then passes that parent to
 * bind. bind resolves the three ids in order and builds the binding only when all of them are
 * found. If any is missing it throws a NullPointerException carrying the first missing id's
 * resource name.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewDiscountBannerBinding implements ViewBinding {
  /**
   * The view given to bind, which is the caller's parent when created through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView rightArrow;

  private ProductDetailViewDiscountBannerBinding(@NonNull View rootView,
      @NonNull ImageView badgeImage, @NonNull TextView labelText, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewDiscountBannerBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failed id is still in scope after a break.
    int id;
    missingId: {
      id = R.id.badgeImage;
      // The result is cast to ImageView on assignment, so a different view class with this id
      // throws ClassCastException.
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      return new ProductDetailViewDiscountBannerBinding(rootView, badgeImage, labelText, rightArrow);
    }
    // Example: if badgeImage and labelText are found but right_arrow is not, id holds
    // right_arrow's id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewDiscountBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the attach target and the root searched by bind, so a null one is
    // rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; getRoot on the result returns parent.
    inflater.inflate(R.layout.product_detail_view_discount_banner, parent);
    return bind(parent);
  }
}
