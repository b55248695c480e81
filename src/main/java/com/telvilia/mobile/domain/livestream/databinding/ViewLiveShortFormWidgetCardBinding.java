/*
 * Holds typed references to the views of the live short-form widget card layout, so callers do not
 * repeat id lookups. inflate fills a caller-supplied parent with the layout and passes that parent
 * to bind. bind resolves all fourteen child views by id and builds the holder through the private
 * constructor. Only bind creates instances, so every public field is non-null once an instance
 * exists. A missing child stops binding with a NullPointerException naming the absent id.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewLiveShortFormWidgetCardBinding implements ViewBinding {
  /**
   * This is the view bind searched; after inflate it is the caller's parent, not a new view
   * created by inflation.
   */
  @NonNull
  private final View rootView;

  /**
   * This is looked up first in bind, so a layout without it reports this id before any other.
   */
  @NonNull
  public final Barrier barrierDiscountPrice;

  @NonNull
  public final ConstraintLayout clLiveCover;

  @NonNull
  public final FlexboxLayout couponBadge;

  @NonNull
  public final ImageView ivDeliver;

  @NonNull
  public final RoundedImageView rivLiveCover;

  @NonNull
  public final RoundedImageView rivProduct;

  @NonNull
  public final Space spaceProductImage;

  @NonNull
  public final Tag tagBottom;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final View vCoverMaskBottom;

  /**
   * The constructor is private, so the only instances come from bind after each view has passed
   * its null check; it stores the references as given.
   */
  private ViewLiveShortFormWidgetCardBinding(@NonNull View rootView,
      @NonNull Barrier barrierDiscountPrice, @NonNull ConstraintLayout clLiveCover,
      @NonNull FlexboxLayout couponBadge, @NonNull ImageView ivDeliver,
      @NonNull RoundedImageView rivLiveCover, @NonNull RoundedImageView rivProduct,
      @NonNull Space spaceProductImage, @NonNull Tag tagBottom, @NonNull TextView tvDiscountRate,
      @NonNull TextView tvDuration, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvProductTitle, @NonNull TextView tvSalePrice,
      @NonNull View vCoverMaskBottom) {
    this.rootView = rootView;
    this.barrierDiscountPrice = barrierDiscountPrice;
    this.clLiveCover = clLiveCover;
    this.couponBadge = couponBadge;
    this.ivDeliver = ivDeliver;
    this.rivLiveCover = rivLiveCover;
    this.rivProduct = rivProduct;
    this.spaceProductImage = spaceProductImage;
    this.tagBottom = tagBottom;
    this.tvDiscountRate = tvDiscountRate;
    this.tvDuration = tvDuration;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvSalePrice = tvSalePrice;
    this.vCoverMaskBottom = vCoverMaskBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate with a non-null root attaches the inflated views to parent. Binding
   * then runs against parent, so getRoot afterwards returns parent itself. A null parent is
   * rejected up front with the message "parent" rather than failing later inside inflation or
   * lookup.
   */
  @NonNull
  public static ViewLiveShortFormWidgetCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_live_short_form_widget_card, parent);
    return bind(parent);
  }

  /**
   * Children are resolved in a fixed order. id is assigned before every lookup, so when a lookup
   * returns null the break leaves id holding exactly the id that failed. Example: if the layout
   * lacks tv_duration, the nine lookups before it succeed, the tenth breaks out, and the exception
   * message ends with the resource name of R.id.tv_duration.
   */
  @NonNull
  public static ViewLiveShortFormWidgetCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // In a normal pass this labelled block ends in the return, so control reaches the code after
    // it only through a break.
    missingId: {
      id = R.id.barrier_discount_price;
      Barrier barrierDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierDiscountPrice == null) {
        break missingId;
      }

      id = R.id.cl_live_cover;
      ConstraintLayout clLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (clLiveCover == null) {
        break missingId;
      }

      id = R.id.coupon_badge;
      FlexboxLayout couponBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponBadge == null) {
        break missingId;
      }

      id = R.id.iv_deliver;
      ImageView ivDeliver = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliver == null) {
        break missingId;
      }

      id = R.id.riv_live_cover;
      RoundedImageView rivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (rivLiveCover == null) {
        break missingId;
      }

      id = R.id.riv_product;
      RoundedImageView rivProduct = ViewBindings.findChildViewById(rootView, id);
      if (rivProduct == null) {
        break missingId;
      }

      id = R.id.space_product_image;
      Space spaceProductImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceProductImage == null) {
        break missingId;
      }

      id = R.id.tag_bottom;
      Tag tagBottom = ViewBindings.findChildViewById(rootView, id);
      if (tagBottom == null) {
        break missingId;
      }

      id = R.id.tv_discount_rate;
      TextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = R.id.v_cover_mask_bottom;
      View vCoverMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (vCoverMaskBottom == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups returned non-null views.
      return new ViewLiveShortFormWidgetCardBinding(rootView, barrierDiscountPrice, clLiveCover,
          couponBadge, ivDeliver, rivLiveCover, rivProduct, spaceProductImage, tagBottom,
          tvDiscountRate, tvDuration, tvOriginalPrice, tvProductTitle, tvSalePrice,
          vCoverMaskBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. It throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any of these ids fails here at bind time, not later when the
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
