/*
 * Holds typed references to the ten views of the product video layout, so callers can reach them
 * without repeating id lookups. inflate adds the layout's views straight into the given parent and
 * hands that parent to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when every lookup succeeds. The first absent view ends the search and is reported
 * by its resource name in a NullPointerException. All fields are final and set once in the private
 * constructor, so a binding does not change after bind returns.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewProductVideoBinding implements ViewBinding {
  /**
   * The view the lookups ran against; after inflate this is the parent that was passed in, not a
   * newly created child view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clProductContainer;

  @NonNull
  public final FlexboxLayout couponBadge;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final StarRating starRatingView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * Private, so instances only come from bind, and only after each of the ten views has been
   * found; none of the public fields can hold null.
   */
  private ViewProductVideoBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clProductContainer, @NonNull FlexboxLayout couponBadge,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivRocket,
      @NonNull LinearLayout llProductInfo, @NonNull StarRating starRatingView,
      @NonNull TextView tvDiscount, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvProductTitle, @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.clProductContainer = clProductContainer;
    this.couponBadge = couponBadge;
    this.ivProductImage = ivProductImage;
    this.ivRocket = ivRocket;
    this.llProductInfo = llProductInfo;
    this.starRatingView = starRatingView;
    this.tvDiscount = tvDiscount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but annotations are not enforced at run time, so this
    // check fails fast with the message "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so the
    // returned view is ignored and parent itself becomes the root passed to bind.
    inflater.inflate(R.layout.view_product_video, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path with id still holding the failed id; for example, if coupon_badge is absent after
    // cl_product_container was found, id equals R.id.coupon_badge there.
    missingId: {
      id = R.id.cl_product_container;
      ConstraintLayout clProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProductContainer == null) {
        break missingId;
      }

      id = R.id.coupon_badge;
      FlexboxLayout couponBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponBadge == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayout llProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      StarRating starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views, in the same order as the
      // constructor parameters.
      return new ViewProductVideoBinding(rootView, clProductContainer, couponBadge, ivProductImage,
          ivRocket, llProductInfo, starRatingView, tvDiscount, tvOriginalPrice, tvProductTitle,
          tvSalePrice);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
