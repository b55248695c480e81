/*
 * Gives typed access to the twenty-five child views of the delivery-and-benefit layout with a
 * banner, so callers do not repeat id lookups. inflate adds the layout to a caller's parent and
 * passes that parent to bind. bind looks up every child by id in a fixed order and builds the
 * holder only when all of them resolve. The first id that finds nothing stops the lookups and ends
 * in a NullPointerException naming that id. getRoot returns whatever view bind was given, which
 * after inflate is the parent rather than the inflated layout.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

/**
 * Only bind can create an instance, because the constructor is private. Every field is final, so a
 * binding keeps pointing at the views it found; bind again to pick up a new view tree.
 */
public final class ProductDetailViewDeliveryBenefitWithBannerBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, which need not be the top element of this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public view field is non-null on any binding that exists, because bind throws before
   * construction if a lookup fails.
   */
  @NonNull
  public final ImageView benefitInfoBadge;

  @NonNull
  public final TextView benefitInfoDummy;

  @NonNull
  public final FlexboxLayout benefitInfoSubLayout;

  @NonNull
  public final TextView cutOffTime;

  @NonNull
  public final ImageView deliveryBadge;

  /**
   * The three Barrier fields are ConstraintLayout helpers with no drawing of their own, yet bind
   * requires them exactly like the visible views.
   */
  @NonNull
  public final Barrier deliveryBadgeBarrier;

  @NonNull
  public final TextView deliveryCompany;

  @NonNull
  public final TextView deliveryConditionalRegion;

  /**
   * benefitInfoSubLayout and deliveryContainer use the Google flexbox library's FlexboxLayout, so
   * the layout must declare that class or the cast in bind fails.
   */
  @NonNull
  public final FlexboxLayout deliveryContainer;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView deliveryDelayComments;

  @NonNull
  public final TextView deliveryRefreshButton;

  @NonNull
  public final ConstraintLayout pddInfoContainer;

  @NonNull
  public final ImageView pddInfoIcon;

  @NonNull
  public final Barrier productBenefitBarrier;

  @NonNull
  public final TextView productBenefitDescription;

  @NonNull
  public final TextView productBenefitLabel;

  @NonNull
  public final TextView productBenefitSubLabel;

  @NonNull
  public final TextView shippingCountdown;

  @NonNull
  public final Barrier wowBenefitFirstBarrier;

  @NonNull
  public final TextView wowBenefitFirstLabel;

  @NonNull
  public final TextView wowBenefitFirstSubLabel;

  @NonNull
  public final ConstraintLayout wowBenefitInfoLayout;

  @NonNull
  public final TextView wowBenefitSecondLabel;

  @NonNull
  public final TextView wowBenefitSecondSubLabel;

  /**
   * Stores each reference as given and does no checking of its own. The parameter order must match
   * the argument order of the single call in bind, since many neighbouring parameters share a
   * type.
   */
  private ProductDetailViewDeliveryBenefitWithBannerBinding(@NonNull View rootView,
      @NonNull ImageView benefitInfoBadge, @NonNull TextView benefitInfoDummy,
      @NonNull FlexboxLayout benefitInfoSubLayout, @NonNull TextView cutOffTime,
      @NonNull ImageView deliveryBadge, @NonNull Barrier deliveryBadgeBarrier,
      @NonNull TextView deliveryCompany, @NonNull TextView deliveryConditionalRegion,
      @NonNull FlexboxLayout deliveryContainer, @NonNull TextView deliveryDate,
      @NonNull TextView deliveryDelayComments, @NonNull TextView deliveryRefreshButton,
      @NonNull ConstraintLayout pddInfoContainer, @NonNull ImageView pddInfoIcon,
      @NonNull Barrier productBenefitBarrier, @NonNull TextView productBenefitDescription,
      @NonNull TextView productBenefitLabel, @NonNull TextView productBenefitSubLabel,
      @NonNull TextView shippingCountdown, @NonNull Barrier wowBenefitFirstBarrier,
      @NonNull TextView wowBenefitFirstLabel, @NonNull TextView wowBenefitFirstSubLabel,
      @NonNull ConstraintLayout wowBenefitInfoLayout, @NonNull TextView wowBenefitSecondLabel,
      @NonNull TextView wowBenefitSecondSubLabel) {
    this.rootView = rootView;
    this.benefitInfoBadge = benefitInfoBadge;
    this.benefitInfoDummy = benefitInfoDummy;
    this.benefitInfoSubLayout = benefitInfoSubLayout;
    this.cutOffTime = cutOffTime;
    this.deliveryBadge = deliveryBadge;
    this.deliveryBadgeBarrier = deliveryBadgeBarrier;
    this.deliveryCompany = deliveryCompany;
    this.deliveryConditionalRegion = deliveryConditionalRegion;
    this.deliveryContainer = deliveryContainer;
    this.deliveryDate = deliveryDate;
    this.deliveryDelayComments = deliveryDelayComments;
    this.deliveryRefreshButton = deliveryRefreshButton;
    this.pddInfoContainer = pddInfoContainer;
    this.pddInfoIcon = pddInfoIcon;
    this.productBenefitBarrier = productBenefitBarrier;
    this.productBenefitDescription = productBenefitDescription;
    this.productBenefitLabel = productBenefitLabel;
    this.productBenefitSubLabel = productBenefitSubLabel;
    this.shippingCountdown = shippingCountdown;
    this.wowBenefitFirstBarrier = wowBenefitFirstBarrier;
    this.wowBenefitFirstLabel = wowBenefitFirstLabel;
    this.wowBenefitFirstSubLabel = wowBenefitFirstSubLabel;
    this.wowBenefitInfoLayout = wowBenefitInfoLayout;
    this.wowBenefitSecondLabel = wowBenefitSecondLabel;
    this.wowBenefitSecondSubLabel = wowBenefitSecondSubLabel;
  }

  /**
   * Returns the stored root unchanged; with inflate this is the parent passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be, or contain, a view for every id below. findViewById searches
   * rootView and its descendants. If a matching view has a different class than expected, the cast
   * throws ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static ProductDetailViewDeliveryBenefitWithBannerBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup leaves this labeled block and skips the later lookups and the return, so
    // control reaches the code after the block only when a view is missing. For example, if
    // benefit_info_badge is found but benefit_info_dummy is not, id still holds
    // R.id.benefit_info_dummy when the block exits, and that name goes into the message.
    missingId: {
      // The lookup order decides which id is reported. When several are missing, only the first in
      // this sequence appears in the error.
      id = R.id.benefit_info_badge;
      ImageView benefitInfoBadge = (ImageView) rootView.findViewById(id);
      if (benefitInfoBadge == null) {
        break missingId;
      }

      id = R.id.benefit_info_dummy;
      TextView benefitInfoDummy = (TextView) rootView.findViewById(id);
      if (benefitInfoDummy == null) {
        break missingId;
      }

      id = R.id.benefit_info_sub_layout;
      FlexboxLayout benefitInfoSubLayout = (FlexboxLayout) rootView.findViewById(id);
      if (benefitInfoSubLayout == null) {
        break missingId;
      }

      id = R.id.cut_off_time;
      TextView cutOffTime = (TextView) rootView.findViewById(id);
      if (cutOffTime == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = (ImageView) rootView.findViewById(id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.delivery_badge_barrier;
      // Barriers are looked up and cast like ordinary views, so a layout that drops or renames one
      // makes bind fail.
      Barrier deliveryBadgeBarrier = (Barrier) rootView.findViewById(id);
      if (deliveryBadgeBarrier == null) {
        break missingId;
      }

      id = R.id.delivery_company;
      TextView deliveryCompany = (TextView) rootView.findViewById(id);
      if (deliveryCompany == null) {
        break missingId;
      }

      id = R.id.delivery_conditional_region;
      TextView deliveryConditionalRegion = (TextView) rootView.findViewById(id);
      if (deliveryConditionalRegion == null) {
        break missingId;
      }

      id = R.id.delivery_container;
      FlexboxLayout deliveryContainer = (FlexboxLayout) rootView.findViewById(id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      TextView deliveryDate = (TextView) rootView.findViewById(id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_delay_comments;
      TextView deliveryDelayComments = (TextView) rootView.findViewById(id);
      if (deliveryDelayComments == null) {
        break missingId;
      }

      id = R.id.delivery_refresh_button;
      TextView deliveryRefreshButton = (TextView) rootView.findViewById(id);
      if (deliveryRefreshButton == null) {
        break missingId;
      }

      id = R.id.pdd_info_container;
      ConstraintLayout pddInfoContainer = (ConstraintLayout) rootView.findViewById(id);
      if (pddInfoContainer == null) {
        break missingId;
      }

      id = R.id.pdd_info_icon;
      ImageView pddInfoIcon = (ImageView) rootView.findViewById(id);
      if (pddInfoIcon == null) {
        break missingId;
      }

      id = R.id.product_benefit_barrier;
      Barrier productBenefitBarrier = (Barrier) rootView.findViewById(id);
      if (productBenefitBarrier == null) {
        break missingId;
      }

      id = R.id.product_benefit_description;
      TextView productBenefitDescription = (TextView) rootView.findViewById(id);
      if (productBenefitDescription == null) {
        break missingId;
      }

      id = R.id.product_benefit_label;
      TextView productBenefitLabel = (TextView) rootView.findViewById(id);
      if (productBenefitLabel == null) {
        break missingId;
      }

      id = R.id.product_benefit_sub_label;
      TextView productBenefitSubLabel = (TextView) rootView.findViewById(id);
      if (productBenefitSubLabel == null) {
        break missingId;
      }

      id = R.id.shipping_countdown;
      TextView shippingCountdown = (TextView) rootView.findViewById(id);
      if (shippingCountdown == null) {
        break missingId;
      }

      id = R.id.wow_benefit_first_barrier;
      Barrier wowBenefitFirstBarrier = (Barrier) rootView.findViewById(id);
      if (wowBenefitFirstBarrier == null) {
        break missingId;
      }

      id = R.id.wow_benefit_first_label;
      TextView wowBenefitFirstLabel = (TextView) rootView.findViewById(id);
      if (wowBenefitFirstLabel == null) {
        break missingId;
      }

      id = R.id.wow_benefit_first_sub_label;
      TextView wowBenefitFirstSubLabel = (TextView) rootView.findViewById(id);
      if (wowBenefitFirstSubLabel == null) {
        break missingId;
      }

      id = R.id.wow_benefit_info_layout;
      ConstraintLayout wowBenefitInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (wowBenefitInfoLayout == null) {
        break missingId;
      }

      id = R.id.wow_benefit_second_label;
      TextView wowBenefitSecondLabel = (TextView) rootView.findViewById(id);
      if (wowBenefitSecondLabel == null) {
        break missingId;
      }

      id = R.id.wow_benefit_second_sub_label;
      TextView wowBenefitSecondSubLabel = (TextView) rootView.findViewById(id);
      if (wowBenefitSecondSubLabel == null) {
        break missingId;
      }

      // All twenty-five lookups succeeded here, and they are passed in constructor parameter
      // order.
      return new ProductDetailViewDeliveryBenefitWithBannerBinding(rootView, benefitInfoBadge,
          benefitInfoDummy, benefitInfoSubLayout, cutOffTime, deliveryBadge, deliveryBadgeBarrier,
          deliveryCompany, deliveryConditionalRegion, deliveryContainer, deliveryDate,
          deliveryDelayComments, deliveryRefreshButton, pddInfoContainer, pddInfoIcon,
          productBenefitBarrier, productBenefitDescription, productBenefitLabel,
          productBenefitSubLabel, shippingCountdown, wowBenefitFirstBarrier, wowBenefitFirstLabel,
          wowBenefitFirstSubLabel, wowBenefitInfoLayout, wowBenefitSecondLabel,
          wowBenefitSecondSubLabel);
    }
    // Turns the numeric id of the failing lookup into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Always attaches the layout to parent; there is no option to inflate it without attaching.
   */
  @NonNull
  public static ProductDetailViewDeliveryBenefitWithBannerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the message "parent", instead of failing later
    // inside the inflater or bind.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the inflated views as children of
    // parent.
    inflater.inflate(R.layout.product_detail_view_delivery_benefit_with_banner, parent);
    // Binds the parent itself, so the lookups search all of parent's descendants and getRoot
    // returns parent.
    return bind(parent);
  }
}
