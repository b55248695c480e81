/*
 * Binds the horizontal price-and-delivery item layout to thirteen typed view fields, so callers
 * can reach its children without repeated lookups. inflate adds the layout's views into a parent
 * the caller supplies, then passes that same parent to bind. bind looks up each required id in a
 * fixed order. The first id that comes back null stops the lookups and is reported by its resource
 * name in a NullPointerException, so a binding either holds every view or is never created. Apart
 * from these final references the class keeps no state.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.MaxLineFlexBoxLayout;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.TimeCountDownView;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewPriceAndPddHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaxLineFlexBoxLayout deliveryInfo;

  @NonNull
  public final TextView discountBenefitUnderPrice;

  @NonNull
  public final TextView discountRateAndAnchorPrice;

  @NonNull
  public final ConstraintLayout layoutOptionBody;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout priceTitleContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final FlexboxLayout shippingFeeFlexbox;

  @NonNull
  public final TextView textPriceDescription;

  @NonNull
  public final TimeCountDownView timerView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ProductDetailViewPriceAndPddHorizontalItemBinding(@NonNull View rootView,
      @NonNull MaxLineFlexBoxLayout deliveryInfo, @NonNull TextView discountBenefitUnderPrice,
      @NonNull TextView discountRateAndAnchorPrice, @NonNull ConstraintLayout layoutOptionBody,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView percentage,
      @NonNull TextView price, @NonNull ConstraintLayout priceTitleContainer,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarContainer,
      @NonNull FlexboxLayout shippingFeeFlexbox, @NonNull TextView textPriceDescription,
      @NonNull TimeCountDownView timerView) {
    this.rootView = rootView;
    this.deliveryInfo = deliveryInfo;
    this.discountBenefitUnderPrice = discountBenefitUnderPrice;
    this.discountRateAndAnchorPrice = discountRateAndAnchorPrice;
    this.layoutOptionBody = layoutOptionBody;
    this.layoutRoot = layoutRoot;
    this.percentage = percentage;
    this.price = price;
    this.priceTitleContainer = priceTitleContainer;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.shippingFeeFlexbox = shippingFeeFlexbox;
    this.textPriceDescription = textPriceDescription;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewPriceAndPddHorizontalItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check gives a null parent a
    // NullPointerException with the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so its result
    // is dropped and bind searches parent directly.
    inflater.inflate(R.layout.product_detail_view_price_and_pdd_horizontal_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewPriceAndPddHorizontalItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Each step sets id, looks up the view and breaks out on null; the lookups follow field order,
    // so when several ids are missing only the first in that order is named.
    missingId: {
      id = R.id.delivery_info;
      MaxLineFlexBoxLayout deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.discount_benefit_under_price;
      TextView discountBenefitUnderPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountBenefitUnderPrice == null) {
        break missingId;
      }

      id = R.id.discount_rate_and_anchor_price;
      TextView discountRateAndAnchorPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountRateAndAnchorPrice == null) {
        break missingId;
      }

      id = R.id.layout_option_body;
      ConstraintLayout layoutOptionBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionBody == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_title_container;
      ConstraintLayout priceTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.shipping_fee_flexbox;
      FlexboxLayout shippingFeeFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeFlexbox == null) {
        break missingId;
      }

      id = R.id.text_price_description;
      TextView textPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPriceDescription == null) {
        break missingId;
      }

      id = R.id.timer_view;
      TimeCountDownView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; several arguments share a type, so
      // their order must match the constructor's parameters, because a swap would still compile.
      return new ProductDetailViewPriceAndPddHorizontalItemBinding(rootView, deliveryInfo,
          discountBenefitUnderPrice, discountRateAndAnchorPrice, layoutOptionBody, layoutRoot,
          percentage, price, priceTitleContainer, progressBar, progressBarContainer,
          shippingFeeFlexbox, textPriceDescription, timerView);
    }
    // Example: if percentage is absent while the five earlier ids resolve, the block exits with id
    // equal to R.id.percentage, and the message ends with that id's full resource name, which ends
    // in id/percentage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
