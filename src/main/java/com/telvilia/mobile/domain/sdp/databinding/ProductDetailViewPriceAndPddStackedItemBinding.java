/*
 * Keeps typed references to twenty-two required views of one stacked price-and-PDD option: price,
 * discount and description texts, a progress bar, a countdown timer, flex layouts for delivery,
 * shipping fee, cashback and coupons, spacers, and a radio button with a clickable overlay.
 * Compared with the leveled item binding it has no highlight_tab and adds nine IDs, among them the
 * three radio views and a second shipping-fee flexbox. bind resolves the IDs alphabetically and
 * throws on the first absent one; inflate attaches the layout to a parent and binds the parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.MaxLineFlexBoxLayout;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.TimeCountDownView;
import com.telvilia.mobile.rds.parts.RadioButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewPriceAndPddStackedItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from bottom_shopping_fee_flexbox, a separate view from shippingFeeFlexbox; the layout
   * must contain both IDs because bind requires every view.
   */
  @NonNull
  public final FlexboxLayout bottomShoppingFeeFlexbox;

  @NonNull
  public final Space bottomSpace;

  /**
   * cashbackInfo and couponMetaphorFlexbox are library FlexboxLayouts while deliveryInfo is a
   * MaxLineFlexBoxLayout; each ID must resolve to its declared class or a subclass, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout cashbackInfo;

  @NonNull
  public final FlexboxLayout couponMetaphorFlexbox;

  @NonNull
  public final MaxLineFlexBoxLayout deliveryInfo;

  @NonNull
  public final TextView discountBenefit;

  @NonNull
  public final TextView discountBenefitUnderPrice;

  @NonNull
  public final TextView discountRateAndAnchorPrice;

  @NonNull
  public final ConstraintLayout layoutOptionBody;

  @NonNull
  public final LinearLayout layoutPriceDescription;

  /**
   * A descendant found by ID; getRoot returns the view bind received, which after inflate is the
   * parent, so the two are different objects.
   */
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

  /**
   * The rds RadioButton, not android.widget.RadioButton; the view at radio_button must be this
   * class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton radioButton;

  /**
   * Typed as plain View, so the lookup casts to nothing narrower and any view class at
   * radio_clickable_overlay is accepted.
   */
  @NonNull
  public final View radioClickableOverlay;

  @NonNull
  public final Space radioSpace;

  @NonNull
  public final FlexboxLayout shippingFeeFlexbox;

  @NonNull
  public final TextView textPriceDescription;

  @NonNull
  public final TimeCountDownView timerView;

  /**
   * Several neighbouring parameters share a type, such as the runs of FlexboxLayout and TextView,
   * so swapped arguments would still compile; the call in bind passes them in the same
   * alphabetical order as the fields.
   */
  private ProductDetailViewPriceAndPddStackedItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout bottomShoppingFeeFlexbox, @NonNull Space bottomSpace,
      @NonNull FlexboxLayout cashbackInfo, @NonNull FlexboxLayout couponMetaphorFlexbox,
      @NonNull MaxLineFlexBoxLayout deliveryInfo, @NonNull TextView discountBenefit,
      @NonNull TextView discountBenefitUnderPrice, @NonNull TextView discountRateAndAnchorPrice,
      @NonNull ConstraintLayout layoutOptionBody, @NonNull LinearLayout layoutPriceDescription,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView percentage, @NonNull TextView price,
      @NonNull ConstraintLayout priceTitleContainer, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarContainer, @NonNull RadioButton radioButton,
      @NonNull View radioClickableOverlay, @NonNull Space radioSpace,
      @NonNull FlexboxLayout shippingFeeFlexbox, @NonNull TextView textPriceDescription,
      @NonNull TimeCountDownView timerView) {
    this.rootView = rootView;
    this.bottomShoppingFeeFlexbox = bottomShoppingFeeFlexbox;
    this.bottomSpace = bottomSpace;
    this.cashbackInfo = cashbackInfo;
    this.couponMetaphorFlexbox = couponMetaphorFlexbox;
    this.deliveryInfo = deliveryInfo;
    this.discountBenefit = discountBenefit;
    this.discountBenefitUnderPrice = discountBenefitUnderPrice;
    this.discountRateAndAnchorPrice = discountRateAndAnchorPrice;
    this.layoutOptionBody = layoutOptionBody;
    this.layoutPriceDescription = layoutPriceDescription;
    this.layoutRoot = layoutRoot;
    this.percentage = percentage;
    this.price = price;
    this.priceTitleContainer = priceTitleContainer;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.radioButton = radioButton;
    this.radioClickableOverlay = radioClickableOverlay;
    this.radioSpace = radioSpace;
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
  public static ProductDetailViewPriceAndPddStackedItemBinding bind(@NonNull View rootView) {
    int id;
    // Any of the twenty-two breaks below jumps past the return to the throw after this block, with
    // id left at the lookup that failed.
    missingId: {
      // IDs are tried alphabetically, so when several are missing the reported one is the
      // alphabetically first; with every view absent that is bottom_shopping_fee_flexbox.
      id = R.id.bottom_shopping_fee_flexbox;
      FlexboxLayout bottomShoppingFeeFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (bottomShoppingFeeFlexbox == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cashback_info;
      FlexboxLayout cashbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (cashbackInfo == null) {
        break missingId;
      }

      id = R.id.coupon_metaphor_flexbox;
      FlexboxLayout couponMetaphorFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (couponMetaphorFlexbox == null) {
        break missingId;
      }

      id = R.id.delivery_info;
      MaxLineFlexBoxLayout deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.discount_benefit;
      TextView discountBenefit = ViewBindings.findChildViewById(rootView, id);
      if (discountBenefit == null) {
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

      id = R.id.layout_price_description;
      LinearLayout layoutPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDescription == null) {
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

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radio_clickable_overlay;
      View radioClickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (radioClickableOverlay == null) {
        break missingId;
      }

      id = R.id.radio_space;
      Space radioSpace = ViewBindings.findChildViewById(rootView, id);
      if (radioSpace == null) {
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

      // timer_view is tried last, so its absence is reported only when the other twenty-one views
      // exist.
      id = R.id.timer_view;
      TimeCountDownView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // Every local is non-null here, which the constructor's @NonNull parameters rely on.
      return new ProductDetailViewPriceAndPddStackedItemBinding(rootView, bottomShoppingFeeFlexbox,
          bottomSpace, cashbackInfo, couponMetaphorFlexbox, deliveryInfo, discountBenefit,
          discountBenefitUnderPrice, discountRateAndAnchorPrice, layoutOptionBody,
          layoutPriceDescription, layoutRoot, percentage, price, priceTitleContainer, progressBar,
          progressBarContainer, radioButton, radioClickableOverlay, radioSpace, shippingFeeFlexbox,
          textPriceDescription, timerView);
    }
    // Also reached when rootView is not a ViewGroup, since every lookup then returns null and the
    // first break fires on bottom_shopping_fee_flexbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewPriceAndPddStackedItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Runs before inflation, so a null parent leaves the inflater untouched and fails with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout becomes a child of parent and parent is bound, so earlier children of parent are
    // searched too; with two copies of this layout in one parent, the first copy's views are
    // bound.
    inflater.inflate(R.layout.product_detail_view_price_and_pdd_stacked_item, parent);
    return bind(parent);
  }
}
