/*
 * Binds the large live card layout to eight typed view fields: cover and product-info containers,
 * a product image and title, a "more product" text, a tag FlexboxLayout, a subscribe container and
 * an activity flag. inflate adds the layout's views into a caller-supplied parent and binds that
 * parent, so the parent is the binding's root. bind searches the root's descendants for each id in
 * turn. If any id is missing it throws an exception naming that id, so a returned binding never
 * holds a null field. The private constructor sets every field once.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.view.DrawableTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewLiveCardLargeV1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from id tv_activity_flag, which is the sixth lookup in bind.
   */
  @NonNull
  public final DrawableTextView activityFlag;

  @NonNull
  public final ConstraintLayout liveCover;

  /**
   * Bound from id tv_more_product; this text view is not among the fields of the V4 large card.
   */
  @NonNull
  public final TextView moreProduct;

  @NonNull
  public final ConstraintLayout productInfo;

  /**
   * Bound from id riv_product.
   */
  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ConstraintLayout subscribeLayout;

  @NonNull
  public final FlexboxLayout tagLayout;

  /**
   * Arguments are positional, and liveCover, productInfo and subscribeLayout share the
   * ConstraintLayout type, so swapping them in bind's call would still compile but would wire the
   * wrong views.
   */
  private ViewLiveCardLargeV1Binding(@NonNull View rootView,
      @NonNull DrawableTextView activityFlag, @NonNull ConstraintLayout liveCover,
      @NonNull TextView moreProduct, @NonNull ConstraintLayout productInfo,
      @NonNull RoundedImageView productImage, @NonNull TextView productTitle,
      @NonNull ConstraintLayout subscribeLayout, @NonNull FlexboxLayout tagLayout) {
    this.rootView = rootView;
    this.activityFlag = activityFlag;
    this.liveCover = liveCover;
    this.moreProduct = moreProduct;
    this.productInfo = productInfo;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.subscribeLayout = subscribeLayout;
    this.tagLayout = tagLayout;
  }

  /**
   * For a binding made by inflate, this is the parent passed to inflate, not a view created for
   * the card.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCardLargeV1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at run time, so this check fails early with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is required here, because bind below searches parent for the card's ids.
    inflater.inflate(R.layout.view_live_card_large_v1, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveCardLargeV1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Ids are checked in alphabetical order of their names, not in constructor order; this order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.cl_live_cover;
      ConstraintLayout liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.cl_product_info;
      ConstraintLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.riv_product;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      ConstraintLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_activity_flag;
      DrawableTextView activityFlag = ViewBindings.findChildViewById(rootView, id);
      if (activityFlag == null) {
        break missingId;
      }

      id = R.id.tv_more_product;
      TextView moreProduct = ViewBindings.findChildViewById(rootView, id);
      if (moreProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ViewLiveCardLargeV1Binding(rootView, activityFlag, liveCover, moreProduct,
          productInfo, productImage, productTitle, subscribeLayout, tagLayout);
    }
    // The exception reports only the id that broke out of the block, not every missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
