/*
 * Binds the eleven views of a floating product-detail layout: a product image and name, price and
 * discount texts, a delivery icon, a flexbox container and four guidelines. inflate attaches the
 * layout to a parent and binds that parent. bind requires every ID and throws, naming the first
 * missing one in field order. All references are final and set once, so a binding stays tied to
 * the views found at bind time.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewProductDetailFloatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as FlexboxLayout from the Google flexbox library. A different class at this ID fails the
   * cast in bind.
   */
  @NonNull
  public final FlexboxLayout flPriceUnitDeliver;

  /**
   * The four Guideline fields are ConstraintLayout helpers that only position constraints and draw
   * nothing. bind still requires each one to exist.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRightContent;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivDeliver;

  /**
   * This RoundedImageView is the rds.foundation.view class. The top-bar binding imports a
   * different class with the same simple name, so the two are not interchangeable.
   */
  @NonNull
  public final RoundedImageView playerProductListItemImg;

  @NonNull
  public final TextView playerProductListItemName;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Private, and called only by bind with views it has already found. Four TextView and four
   * Guideline parameters sit close together, so reordering arguments would still compile but would
   * swap views between fields.
   */
  private ViewProductDetailFloatBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flPriceUnitDeliver, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineRightContent,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivDeliver,
      @NonNull RoundedImageView playerProductListItemImg,
      @NonNull TextView playerProductListItemName, @NonNull TextView tvDiscountRate,
      @NonNull TextView tvSalePrice, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.flPriceUnitDeliver = flPriceUnitDeliver;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineRightContent = guidelineRightContent;
    this.guidelineTop = guidelineTop;
    this.ivDeliver = ivDeliver;
    this.playerProductListItemImg = playerProductListItemImg;
    this.playerProductListItemName = playerProductListItemName;
    this.tvDiscountRate = tvDiscountRate;
    this.tvSalePrice = tvSalePrice;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails with a NullPointerException before inflating. Otherwise the views are
   * added to parent, and parent becomes the root returned by getRoot.
   */
  @NonNull
  public static ViewProductDetailFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_product_detail_float, parent);
    return bind(parent);
  }

  /**
   * Lookups run in field order, and the guidelines are checked right after the flexbox. So a
   * layout missing both a guideline and a price text reports the guideline.
   */
  @NonNull
  public static ViewProductDetailFloatBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break.
    int id;
    missingId: {
      id = R.id.fl_price_unit_deliver;
      FlexboxLayout flPriceUnitDeliver = ViewBindings.findChildViewById(rootView, id);
      if (flPriceUnitDeliver == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_right_content;
      Guideline guidelineRightContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightContent == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_deliver;
      ImageView ivDeliver = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliver == null) {
        break missingId;
      }

      id = R.id.player_product_list_item_img;
      RoundedImageView playerProductListItemImg = ViewBindings.findChildViewById(rootView, id);
      if (playerProductListItemImg == null) {
        break missingId;
      }

      id = R.id.player_product_list_item_name;
      TextView playerProductListItemName = ViewBindings.findChildViewById(rootView, id);
      if (playerProductListItemName == null) {
        break missingId;
      }

      id = R.id.tv_discount_rate;
      TextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Only reached once all eleven lookups returned non-null views.
      return new ViewProductDetailFloatBinding(rootView, flPriceUnitDeliver, guidelineLeft,
          guidelineRight, guidelineRightContent, guidelineTop, ivDeliver, playerProductListItemImg,
          playerProductListItemName, tvDiscountRate, tvSalePrice, tvUnitPrice);
    }
    // For example, if fl_price_unit_deliver and all four guidelines exist but iv_deliver does not,
    // the lookups stop there and the message names iv_deliver. tv_unit_price is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
