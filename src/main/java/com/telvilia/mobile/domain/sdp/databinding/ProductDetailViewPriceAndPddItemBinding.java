/*
 * Binds the full price-and-delivery item layout to 38 typed view fields. Among them are selected
 * and unselected variants of radio buttons, price descriptions, policy icons, timers and see-more
 * controls, plus twelve ids shared with the horizontal item binding (all but
 * text_price_description). inflate attaches the layout to a parent the caller supplies and binds
 * that parent, so getRoot returns the parent. bind resolves every id in field order and constructs
 * the binding only if all 38 are found; the first missing id ends the lookups and is named in a
 * NullPointerException. The class holds no state beyond these final references.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

/**
 * All 38 view fields are required and none is nullable, so a layout that omits any one of these
 * ids cannot be bound by this class.
 */
public final class ProductDetailViewPriceAndPddItemBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate it is the caller's parent, not a view built from the
   * layout, so getRoot hands back that parent.
   */
  @NonNull
  private final View rootView;

  /**
   * A different view and id from shippingFeeFlexbox; both are FlexboxLayout and bind requires both
   * to be present.
   */
  @NonNull
  public final FlexboxLayout bottomShoppingFeeFlexbox;

  /**
   * A Space draws nothing, so through this reference only its layout parameters and visibility
   * take effect.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final FlexboxLayout cashbackInfo;

  @NonNull
  public final FlexboxLayout couponMetaphorFlexbox;

  /**
   * Must be the app's MaxLineFlexBoxLayout or a subclass; any other class under delivery_info
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaxLineFlexBoxLayout deliveryInfo;

  @NonNull
  public final TextView discountBenefit;

  @NonNull
  public final TextView discountBenefitUnderPrice;

  @NonNull
  public final TextView discountRateAndAnchorPrice;

  @NonNull
  public final ImageView imageSelectedPricePolicyIcon;

  /**
   * Bound under its own id beside imageSelectedPricePolicyIcon; both are required, so a layout
   * that keeps only one of the pair fails in bind.
   */
  @NonNull
  public final ImageView imageSelectedPricePolicyIconV2;

  @NonNull
  public final ImageView imageUnselectedPricePolicyIcon;

  @NonNull
  public final ConstraintLayout layoutOptionBody;

  @NonNull
  public final LinearLayout layoutOptionTitleSelected;

  /**
   * Found beneath rootView like every other field, so it is a descendant and never rootView
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Typed as RelativeLayout, so the view under layout_timer_unselected_view must be one; it is a
   * separate reference from timerUnselectedView, which bind also requires.
   */
  @NonNull
  public final RelativeLayout layoutTimerUnselectedView;

  @NonNull
  public final LinearLayout layoutUnselectedPriceDescription;

  @NonNull
  public final FlexboxLayout multiMonthCoupon;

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
   * Typed as plain View, so any widget class under radio_clickable_overlay passes the lookup; only
   * its absence can fail.
   */
  @NonNull
  public final View radioClickableOverlay;

  /**
   * RadioButton and TextButton here are the com.telvilia.mobile.rds.parts classes. A platform
   * android.widget.RadioButton with this id would fail the cast.
   */
  @NonNull
  public final RadioButton radioSelected;

  @NonNull
  public final Space radioSelectedSpace;

  /**
   * The same rds RadioButton class as radioSelected, so the class note above applies to it as
   * well.
   */
  @NonNull
  public final RadioButton radioUnselected;

  @NonNull
  public final Space radioUnselectedSpace;

  /**
   * The rds TextButton; unselectedSeeMoreButton has the same type under a different id, and bind
   * requires both.
   */
  @NonNull
  public final TextButton seeMoreButton;

  @NonNull
  public final ImageView selectedPriceDescriptionEndIcon;

  @NonNull
  public final FlexboxLayout shippingFeeFlexbox;

  @NonNull
  public final TextView textSelectedPriceDescription;

  /**
   * Like imageSelectedPricePolicyIconV2, this is a separate required view next to
   * textSelectedPriceDescription, not a replacement for it.
   */
  @NonNull
  public final TextView textSelectedPriceDescriptionV2;

  @NonNull
  public final TextView textUnselectedPriceDescription;

  /**
   * A second TimeCountDownView, distinct from timerView; each has its own id and both must exist
   * for bind to succeed.
   */
  @NonNull
  public final TimeCountDownView timerUnselectedView;

  @NonNull
  public final TimeCountDownView timerView;

  @NonNull
  public final ConstraintLayout unselectedContainer;

  @NonNull
  public final TextButton unselectedSeeMoreButton;

  @NonNull
  public final ConstraintLayout unselectedSeeMoreContainer;

  /**
   * Private so that instances come only from bind, which passes the 38 views in field order after
   * checking each one for null.
   */
  private ProductDetailViewPriceAndPddItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout bottomShoppingFeeFlexbox, @NonNull Space bottomSpace,
      @NonNull FlexboxLayout cashbackInfo, @NonNull FlexboxLayout couponMetaphorFlexbox,
      @NonNull MaxLineFlexBoxLayout deliveryInfo, @NonNull TextView discountBenefit,
      @NonNull TextView discountBenefitUnderPrice, @NonNull TextView discountRateAndAnchorPrice,
      @NonNull ImageView imageSelectedPricePolicyIcon,
      @NonNull ImageView imageSelectedPricePolicyIconV2,
      @NonNull ImageView imageUnselectedPricePolicyIcon,
      @NonNull ConstraintLayout layoutOptionBody, @NonNull LinearLayout layoutOptionTitleSelected,
      @NonNull ConstraintLayout layoutRoot, @NonNull RelativeLayout layoutTimerUnselectedView,
      @NonNull LinearLayout layoutUnselectedPriceDescription, @NonNull FlexboxLayout multiMonthCoupon,
      @NonNull TextView percentage, @NonNull TextView price,
      @NonNull ConstraintLayout priceTitleContainer, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarContainer, @NonNull View radioClickableOverlay,
      @NonNull RadioButton radioSelected, @NonNull Space radioSelectedSpace,
      @NonNull RadioButton radioUnselected, @NonNull Space radioUnselectedSpace,
      @NonNull TextButton seeMoreButton, @NonNull ImageView selectedPriceDescriptionEndIcon,
      @NonNull FlexboxLayout shippingFeeFlexbox, @NonNull TextView textSelectedPriceDescription,
      @NonNull TextView textSelectedPriceDescriptionV2,
      @NonNull TextView textUnselectedPriceDescription,
      @NonNull TimeCountDownView timerUnselectedView, @NonNull TimeCountDownView timerView,
      @NonNull ConstraintLayout unselectedContainer, @NonNull TextButton unselectedSeeMoreButton,
      @NonNull ConstraintLayout unselectedSeeMoreContainer) {
    this.rootView = rootView;
    this.bottomShoppingFeeFlexbox = bottomShoppingFeeFlexbox;
    this.bottomSpace = bottomSpace;
    this.cashbackInfo = cashbackInfo;
    this.couponMetaphorFlexbox = couponMetaphorFlexbox;
    this.deliveryInfo = deliveryInfo;
    this.discountBenefit = discountBenefit;
    this.discountBenefitUnderPrice = discountBenefitUnderPrice;
    this.discountRateAndAnchorPrice = discountRateAndAnchorPrice;
    this.imageSelectedPricePolicyIcon = imageSelectedPricePolicyIcon;
    this.imageSelectedPricePolicyIconV2 = imageSelectedPricePolicyIconV2;
    this.imageUnselectedPricePolicyIcon = imageUnselectedPricePolicyIcon;
    this.layoutOptionBody = layoutOptionBody;
    this.layoutOptionTitleSelected = layoutOptionTitleSelected;
    this.layoutRoot = layoutRoot;
    this.layoutTimerUnselectedView = layoutTimerUnselectedView;
    this.layoutUnselectedPriceDescription = layoutUnselectedPriceDescription;
    this.multiMonthCoupon = multiMonthCoupon;
    this.percentage = percentage;
    this.price = price;
    this.priceTitleContainer = priceTitleContainer;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.radioClickableOverlay = radioClickableOverlay;
    this.radioSelected = radioSelected;
    this.radioSelectedSpace = radioSelectedSpace;
    this.radioUnselected = radioUnselected;
    this.radioUnselectedSpace = radioUnselectedSpace;
    this.seeMoreButton = seeMoreButton;
    this.selectedPriceDescriptionEndIcon = selectedPriceDescriptionEndIcon;
    this.shippingFeeFlexbox = shippingFeeFlexbox;
    this.textSelectedPriceDescription = textSelectedPriceDescription;
    this.textSelectedPriceDescriptionV2 = textSelectedPriceDescriptionV2;
    this.textUnselectedPriceDescription = textUnselectedPriceDescription;
    this.timerUnselectedView = timerUnselectedView;
    this.timerView = timerView;
    this.unselectedContainer = unselectedContainer;
    this.unselectedSeeMoreButton = unselectedSeeMoreButton;
    this.unselectedSeeMoreContainer = unselectedSeeMoreContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, with no further lookup.
    return rootView;
  }

  @NonNull
  public static ProductDetailViewPriceAndPddItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a
    // NullPointerException before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so the result
    // is dropped and bind searches parent directly.
    inflater.inflate(R.layout.product_detail_view_price_and_pdd_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewPriceAndPddItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // returned null, for the message below.
    int id;
    // Each step sets id, looks up the view and breaks out on null, in the same order as the
    // fields; the first missing id in that order is reported even if later ones are missing too.
    missingId: {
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

      id = R.id.image_selected_price_policy_icon;
      ImageView imageSelectedPricePolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedPricePolicyIcon == null) {
        break missingId;
      }

      id = R.id.image_selected_price_policy_icon_v2;
      ImageView imageSelectedPricePolicyIconV2 = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedPricePolicyIconV2 == null) {
        break missingId;
      }

      id = R.id.image_unselected_price_policy_icon;
      ImageView imageUnselectedPricePolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageUnselectedPricePolicyIcon == null) {
        break missingId;
      }

      id = R.id.layout_option_body;
      ConstraintLayout layoutOptionBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionBody == null) {
        break missingId;
      }

      id = R.id.layout_option_title_selected;
      LinearLayout layoutOptionTitleSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionTitleSelected == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_timer_unselected_view;
      RelativeLayout layoutTimerUnselectedView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimerUnselectedView == null) {
        break missingId;
      }

      id = R.id.layout_unselected_price_description;
      LinearLayout layoutUnselectedPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnselectedPriceDescription == null) {
        break missingId;
      }

      id = R.id.multi_month_coupon;
      FlexboxLayout multiMonthCoupon = ViewBindings.findChildViewById(rootView, id);
      if (multiMonthCoupon == null) {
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

      // Because the target type is View, this step can fail only on a missing id, never on the
      // view's class.
      id = R.id.radio_clickable_overlay;
      View radioClickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (radioClickableOverlay == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to the rds RadioButton happens on this
      // assignment; a wrong class throws ClassCastException here instead of the missing-view
      // exception.
      id = R.id.radio_selected;
      RadioButton radioSelected = ViewBindings.findChildViewById(rootView, id);
      if (radioSelected == null) {
        break missingId;
      }

      id = R.id.radio_selected_space;
      Space radioSelectedSpace = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectedSpace == null) {
        break missingId;
      }

      id = R.id.radio_unselected;
      RadioButton radioUnselected = ViewBindings.findChildViewById(rootView, id);
      if (radioUnselected == null) {
        break missingId;
      }

      id = R.id.radio_unselected_space;
      Space radioUnselectedSpace = ViewBindings.findChildViewById(rootView, id);
      if (radioUnselectedSpace == null) {
        break missingId;
      }

      id = R.id.see_more_button;
      TextButton seeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButton == null) {
        break missingId;
      }

      id = R.id.selected_price_description_end_icon;
      ImageView selectedPriceDescriptionEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedPriceDescriptionEndIcon == null) {
        break missingId;
      }

      id = R.id.shipping_fee_flexbox;
      FlexboxLayout shippingFeeFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeFlexbox == null) {
        break missingId;
      }

      id = R.id.text_selected_price_description;
      TextView textSelectedPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedPriceDescription == null) {
        break missingId;
      }

      id = R.id.text_selected_price_description_v2;
      TextView textSelectedPriceDescriptionV2 = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedPriceDescriptionV2 == null) {
        break missingId;
      }

      id = R.id.text_unselected_price_description;
      TextView textUnselectedPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textUnselectedPriceDescription == null) {
        break missingId;
      }

      id = R.id.timer_unselected_view;
      TimeCountDownView timerUnselectedView = ViewBindings.findChildViewById(rootView, id);
      if (timerUnselectedView == null) {
        break missingId;
      }

      // timer_view is looked up after timer_unselected_view, so if both are missing the message
      // names timer_unselected_view.
      id = R.id.timer_view;
      TimeCountDownView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.unselected_container;
      ConstraintLayout unselectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (unselectedContainer == null) {
        break missingId;
      }

      id = R.id.unselected_see_more_button;
      TextButton unselectedSeeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (unselectedSeeMoreButton == null) {
        break missingId;
      }

      id = R.id.unselected_see_more_container;
      ConstraintLayout unselectedSeeMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (unselectedSeeMoreContainer == null) {
        break missingId;
      }

      // Reached only after all 38 lookups returned a view; many arguments share a type, so their
      // order must match the constructor's parameters, because a swap would still compile and bind
      // the wrong views.
      return new ProductDetailViewPriceAndPddItemBinding(rootView, bottomShoppingFeeFlexbox,
          bottomSpace, cashbackInfo, couponMetaphorFlexbox, deliveryInfo, discountBenefit,
          discountBenefitUnderPrice, discountRateAndAnchorPrice, imageSelectedPricePolicyIcon,
          imageSelectedPricePolicyIconV2, imageUnselectedPricePolicyIcon, layoutOptionBody,
          layoutOptionTitleSelected, layoutRoot, layoutTimerUnselectedView,
          layoutUnselectedPriceDescription, multiMonthCoupon, percentage, price, priceTitleContainer,
          progressBar, progressBarContainer, radioClickableOverlay, radioSelected, radioSelectedSpace,
          radioUnselected, radioUnselectedSpace, seeMoreButton, selectedPriceDescriptionEndIcon,
          shippingFeeFlexbox, textSelectedPriceDescription, textSelectedPriceDescriptionV2,
          textUnselectedPriceDescription, timerUnselectedView, timerView, unselectedContainer,
          unselectedSeeMoreButton, unselectedSeeMoreContainer);
    }
    // Example: if cashback_info is absent but bottom_shopping_fee_flexbox and bottom_space
    // resolve, the block exits at the third step with id equal to R.id.cashback_info, and the
    // message ends with that id's resource name, which ends in id/cashback_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
