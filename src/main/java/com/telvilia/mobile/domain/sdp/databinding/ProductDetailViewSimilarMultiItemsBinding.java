/*
 * Binds the multi-item similar-products row, whose root must be a ConstraintLayout, to ten named
 * children: three guidelines, an item image, two LegoContainerView slots, and four text views for
 * price, price difference, shipping fee and shipping type. inflate always inflates without
 * attaching and only afterwards, if asked, adds the root to parent; bind then casts that root and
 * looks up each child under it. Any absent child makes bind throw a NullPointerException naming
 * the first ID not found, so every public field is non-null once a binding is returned.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewSimilarMultiItemsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind performs that cast
   * once, when it builds the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RoundedImageView ivSimilarItemImage;

  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final LegoContainerView sduiTvSimilarItemShippingType;

  @NonNull
  public final AppCompatTextView tvSimilarItemPrice;

  @NonNull
  public final AppCompatTextView tvSimilarItemPriceDiff;

  @NonNull
  public final AppCompatTextView tvSimilarItemShippingFeeInfo;

  @NonNull
  public final AppCompatTextView tvSimilarItemShippingType;

  /**
   * Private, so instances come only from bind, after all ten children are known to exist.
   */
  private ProductDetailViewSimilarMultiItemsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Guideline guidelineBottom, @NonNull final Guideline guidelineStart,
      @NonNull final Guideline guidelineTop, @NonNull final RoundedImageView ivSimilarItemImage,
      @NonNull final LegoContainerView sduiPriceInfo,
      @NonNull final LegoContainerView sduiTvSimilarItemShippingType,
      @NonNull final AppCompatTextView tvSimilarItemPrice,
      @NonNull final AppCompatTextView tvSimilarItemPriceDiff,
      @NonNull final AppCompatTextView tvSimilarItemShippingFeeInfo,
      @NonNull final AppCompatTextView tvSimilarItemShippingType) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivSimilarItemImage = ivSimilarItemImage;
    this.sduiPriceInfo = sduiPriceInfo;
    this.sduiTvSimilarItemShippingType = sduiTvSimilarItemShippingType;
    this.tvSimilarItemPrice = tvSimilarItemPrice;
    this.tvSimilarItemPriceDiff = tvSimilarItemPriceDiff;
    this.tvSimilarItemShippingFeeInfo = tvSimilarItemShippingFeeInfo;
    this.tvSimilarItemShippingType = tvSimilarItemShippingType;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSimilarMultiItemsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while leaving the new view detached; parent may be null here.
    final View root = inflater.inflate(R.layout.product_detail_view_similar_multi_items, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewSimilarMultiItemsBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each search so that on a break it still holds the ID that failed; e.g., if
    // sdui_price_info is missing, four lookups pass and the message names sdui_price_info.
    missingId: {
      id = R.id.guidelineBottom;
      final Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      final Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      final Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_similar_item_image;
      final RoundedImageView ivSimilarItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSimilarItemImage == null) {
        break missingId;
      }

      id = R.id.sdui_price_info;
      final LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      id = R.id.sdui_tv_similar_item_shipping_type;
      // Looked up separately from tv_similar_item_shipping_type; both must be present, one as a
      // LegoContainerView and the other as a text view.
      final LegoContainerView sduiTvSimilarItemShippingType = ViewBindings.findChildViewById(rootView, id);
      if (sduiTvSimilarItemShippingType == null) {
        break missingId;
      }

      id = R.id.tv_similar_item_price;
      final AppCompatTextView tvSimilarItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_similar_item_price_diff;
      final AppCompatTextView tvSimilarItemPriceDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarItemPriceDiff == null) {
        break missingId;
      }

      id = R.id.tv_similar_item_shipping_fee_info;
      final AppCompatTextView tvSimilarItemShippingFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarItemShippingFeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_similar_item_shipping_type;
      final AppCompatTextView tvSimilarItemShippingType = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarItemShippingType == null) {
        break missingId;
      }

      // The cast means bind needs a ConstraintLayout root; any other root type throws
      // ClassCastException here even when all ten children were found.
      return new ProductDetailViewSimilarMultiItemsBinding((ConstraintLayout) rootView, guidelineBottom, guidelineStart, guidelineTop, ivSimilarItemImage, sduiPriceInfo, sduiTvSimilarItemShippingType, tvSimilarItemPrice, tvSimilarItemPriceDiff, tvSimilarItemShippingFeeInfo, tvSimilarItemShippingType);
    }
    // getResourceName maps the numeric ID back to its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
