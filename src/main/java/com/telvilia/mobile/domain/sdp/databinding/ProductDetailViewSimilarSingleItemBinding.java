/*
 * Binds the single-item similar-products row: a ConstraintLayout root with fourteen required
 * children. They are a pricing barrier, three guidelines, the item image, a shipping-fee
 * LinearLayout, two LegoContainerView slots, and six text views for price, price difference,
 * shipping fee and shipping type; the last two come in both a plain and a New variant. inflate
 * always inflates detached, optionally adds the root to parent, then passes that root to bind.
 * bind resolves each ID in declaration order and returns only when all fourteen exist; otherwise
 * it throws a NullPointerException naming the first absent ID.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewSimilarSingleItemBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot needs no cast; the single cast happens in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier and guidelines are layout helpers, yet they are still required: bind fails if any
   * of them is missing from the inflated tree.
   */
  @NonNull
  public final Barrier barrierPricing;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RoundedImageView ivSimilarItemImage;

  /**
   * Bound from the ID lyt__shipping_fee_info; the field name drops the doubled underscore, so
   * search for that ID when tracing the layout.
   */
  @NonNull
  public final LinearLayout lytShippingFeeInfo;

  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final LegoContainerView sduiTvSimilarItemShippingTypeNew;

  @NonNull
  public final AppCompatTextView tvSimilarItemPrice;

  @NonNull
  public final AppCompatTextView tvSimilarItemPriceDiff;

  @NonNull
  public final AppCompatTextView tvSimilarItemShippingFeeInfo;

  @NonNull
  public final AppCompatTextView tvSimilarItemShippingFeeInfoNew;

  @NonNull
  public final AppCompatTextView tvSimilarItemShippingType;

  @NonNull
  public final AppCompatTextView tvSimilarItemShippingTypeNew;

  /**
   * Private, so bind is the only path to an instance, which is what makes the non-null field
   * annotations hold.
   */
  private ProductDetailViewSimilarSingleItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Barrier barrierPricing, @NonNull final Guideline guidelineBottom,
      @NonNull final Guideline guidelineStart, @NonNull final Guideline guidelineTop,
      @NonNull final RoundedImageView ivSimilarItemImage,
      @NonNull final LinearLayout lytShippingFeeInfo,
      @NonNull final LegoContainerView sduiPriceInfo,
      @NonNull final LegoContainerView sduiTvSimilarItemShippingTypeNew,
      @NonNull final AppCompatTextView tvSimilarItemPrice,
      @NonNull final AppCompatTextView tvSimilarItemPriceDiff,
      @NonNull final AppCompatTextView tvSimilarItemShippingFeeInfo,
      @NonNull final AppCompatTextView tvSimilarItemShippingFeeInfoNew,
      @NonNull final AppCompatTextView tvSimilarItemShippingType,
      @NonNull final AppCompatTextView tvSimilarItemShippingTypeNew) {
    this.rootView = rootView;
    this.barrierPricing = barrierPricing;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivSimilarItemImage = ivSimilarItemImage;
    this.lytShippingFeeInfo = lytShippingFeeInfo;
    this.sduiPriceInfo = sduiPriceInfo;
    this.sduiTvSimilarItemShippingTypeNew = sduiTvSimilarItemShippingTypeNew;
    this.tvSimilarItemPrice = tvSimilarItemPrice;
    this.tvSimilarItemPriceDiff = tvSimilarItemPriceDiff;
    this.tvSimilarItemShippingFeeInfo = tvSimilarItemShippingFeeInfo;
    this.tvSimilarItemShippingFeeInfoNew = tvSimilarItemShippingFeeInfoNew;
    this.tvSimilarItemShippingType = tvSimilarItemShippingType;
    this.tvSimilarItemShippingTypeNew = tvSimilarItemShippingTypeNew;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSimilarSingleItemBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false, so the inflater only takes layout params from parent and returns the
    // layout's own root view.
    final View root = inflater.inflate(R.layout.product_detail_view_similar_single_item, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewSimilarSingleItemBinding bind(@NonNull final View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the failing ID; e.g.,
    // if only tv_similar_item_shipping_fee_info_new is absent, eleven lookups pass and the message
    // names that ID.
    missingId: {
      id = R.id.barrier_pricing;
      final Barrier barrierPricing = ViewBindings.findChildViewById(rootView, id);
      if (barrierPricing == null) {
        break missingId;
      }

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

      id = R.id.lyt__shipping_fee_info;
      final LinearLayout lytShippingFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytShippingFeeInfo == null) {
        break missingId;
      }

      id = R.id.sdui_price_info;
      final LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      // The New shipping-type slot is required alongside the plain shipping-type text view; a
      // layout that carries only one variant fails to bind.
      id = R.id.sdui_tv_similar_item_shipping_type_new;
      final LegoContainerView sduiTvSimilarItemShippingTypeNew = ViewBindings.findChildViewById(rootView, id);
      if (sduiTvSimilarItemShippingTypeNew == null) {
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

      id = R.id.tv_similar_item_shipping_fee_info_new;
      // The fee-info text and its New counterpart are looked up independently, and each must be
      // present for bind to return.
      final AppCompatTextView tvSimilarItemShippingFeeInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarItemShippingFeeInfoNew == null) {
        break missingId;
      }

      id = R.id.tv_similar_item_shipping_type;
      final AppCompatTextView tvSimilarItemShippingType = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarItemShippingType == null) {
        break missingId;
      }

      id = R.id.tv_similar_item_shipping_type_new;
      final AppCompatTextView tvSimilarItemShippingTypeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarItemShippingTypeNew == null) {
        break missingId;
      }

      // The cast means a root of any type other than ConstraintLayout throws ClassCastException
      // here, even after all fourteen lookups succeed.
      return new ProductDetailViewSimilarSingleItemBinding((ConstraintLayout) rootView, barrierPricing, guidelineBottom, guidelineStart, guidelineTop, ivSimilarItemImage, lytShippingFeeInfo, sduiPriceInfo, sduiTvSimilarItemShippingTypeNew, tvSimilarItemPrice, tvSimilarItemPriceDiff, tvSimilarItemShippingFeeInfo, tvSimilarItemShippingFeeInfoNew, tvSimilarItemShippingType, tvSimilarItemShippingTypeNew);
    }
    // getResourceName converts the failing numeric ID to its resource name, so the message shows
    // which view is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
