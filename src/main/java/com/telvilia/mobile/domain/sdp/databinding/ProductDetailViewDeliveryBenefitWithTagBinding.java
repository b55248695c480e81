/*
 * Gives typed access to the nineteen child views of the delivery-and-benefit layout with tags. The
 * flow matches the banner variant. inflate attaches the layout to a parent and binds that parent,
 * and bind resolves every id in order or throws a NullPointerException naming the first one it
 * cannot find. This variant has no barriers and no pddInfoContainer. It adds benefitListContainer,
 * productBenefitContainer and shippingFee, and it requires productBenefitContainer to be a
 * FlexboxLayout.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

/**
 * The constructor is private, so instances come only from bind, and every field is final.
 */
public final class ProductDetailViewDeliveryBenefitWithTagBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate this is the parent, not the layout's own top view.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public view field is non-null on a constructed binding, because bind throws before it
   * builds one with a missing view.
   */
  @NonNull
  public final ImageView benefitInfoBadge;

  @NonNull
  public final TextView benefitInfoDummy;

  @NonNull
  public final FlexboxLayout benefitInfoSubLayout;

  /**
   * benefitListContainer and productBenefitContainer are both cast to FlexboxLayout in bind, so
   * the layout must use that class for these ids.
   */
  @NonNull
  public final FlexboxLayout benefitListContainer;

  @NonNull
  public final TextView cutOffTime;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView deliveryCompany;

  @NonNull
  public final TextView deliveryConditionalRegion;

  @NonNull
  public final FlexboxLayout deliveryContainer;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView deliveryDelayComments;

  @NonNull
  public final TextView deliveryRefreshButton;

  @NonNull
  public final ImageView pddInfoIcon;

  @NonNull
  public final FlexboxLayout productBenefitContainer;

  @NonNull
  public final TextView productBenefitLabel;

  @NonNull
  public final TextView productBenefitSubLabel;

  @NonNull
  public final TextView shippingCountdown;

  @NonNull
  public final TextView shippingFee;

  @NonNull
  public final ConstraintLayout wowBenefitInfoLayout;

  /**
   * Only assigns references. Parameters of the same type sit side by side, so the argument order
   * at the call in bind has to match this list exactly.
   */
  private ProductDetailViewDeliveryBenefitWithTagBinding(@NonNull View rootView,
      @NonNull ImageView benefitInfoBadge, @NonNull TextView benefitInfoDummy,
      @NonNull FlexboxLayout benefitInfoSubLayout, @NonNull FlexboxLayout benefitListContainer,
      @NonNull TextView cutOffTime, @NonNull ImageView deliveryBadge,
      @NonNull TextView deliveryCompany, @NonNull TextView deliveryConditionalRegion,
      @NonNull FlexboxLayout deliveryContainer, @NonNull TextView deliveryDate,
      @NonNull TextView deliveryDelayComments, @NonNull TextView deliveryRefreshButton,
      @NonNull ImageView pddInfoIcon, @NonNull FlexboxLayout productBenefitContainer,
      @NonNull TextView productBenefitLabel, @NonNull TextView productBenefitSubLabel,
      @NonNull TextView shippingCountdown, @NonNull TextView shippingFee,
      @NonNull ConstraintLayout wowBenefitInfoLayout) {
    this.rootView = rootView;
    this.benefitInfoBadge = benefitInfoBadge;
    this.benefitInfoDummy = benefitInfoDummy;
    this.benefitInfoSubLayout = benefitInfoSubLayout;
    this.benefitListContainer = benefitListContainer;
    this.cutOffTime = cutOffTime;
    this.deliveryBadge = deliveryBadge;
    this.deliveryCompany = deliveryCompany;
    this.deliveryConditionalRegion = deliveryConditionalRegion;
    this.deliveryContainer = deliveryContainer;
    this.deliveryDate = deliveryDate;
    this.deliveryDelayComments = deliveryDelayComments;
    this.deliveryRefreshButton = deliveryRefreshButton;
    this.pddInfoIcon = pddInfoIcon;
    this.productBenefitContainer = productBenefitContainer;
    this.productBenefitLabel = productBenefitLabel;
    this.productBenefitSubLabel = productBenefitSubLabel;
    this.shippingCountdown = shippingCountdown;
    this.shippingFee = shippingFee;
    this.wowBenefitInfoLayout = wowBenefitInfoLayout;
  }

  /**
   * Returns the stored root as it was given to bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView or one of its descendants carries each of the nineteen ids, with the
   * expected class. A view of another class makes the cast throw ClassCastException.
   */
  @NonNull
  public static ProductDetailViewDeliveryBenefitWithTagBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block and skips the return. For example, a layout without
    // shipping_fee passes the first seventeen checks, leaves with id set to R.id.shipping_fee, and
    // the error names shipping_fee.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id in it is reported.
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

      id = R.id.benefit_list_container;
      FlexboxLayout benefitListContainer = (FlexboxLayout) rootView.findViewById(id);
      if (benefitListContainer == null) {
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

      id = R.id.pdd_info_icon;
      ImageView pddInfoIcon = (ImageView) rootView.findViewById(id);
      if (pddInfoIcon == null) {
        break missingId;
      }

      id = R.id.product_benefit_container;
      FlexboxLayout productBenefitContainer = (FlexboxLayout) rootView.findViewById(id);
      if (productBenefitContainer == null) {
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

      id = R.id.shipping_fee;
      TextView shippingFee = (TextView) rootView.findViewById(id);
      if (shippingFee == null) {
        break missingId;
      }

      id = R.id.wow_benefit_info_layout;
      ConstraintLayout wowBenefitInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (wowBenefitInfoLayout == null) {
        break missingId;
      }

      // All nineteen views were found, and they are passed in constructor parameter order.
      return new ProductDetailViewDeliveryBenefitWithTagBinding(rootView, benefitInfoBadge,
          benefitInfoDummy, benefitInfoSubLayout, benefitListContainer, cutOffTime, deliveryBadge,
          deliveryCompany, deliveryConditionalRegion, deliveryContainer, deliveryDate,
          deliveryDelayComments, deliveryRefreshButton, pddInfoIcon, productBenefitContainer,
          productBenefitLabel, productBenefitSubLabel, shippingCountdown, shippingFee,
          wowBenefitInfoLayout);
    }
    // Resolves the id held at the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so no caller gets a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Always attaches the inflated layout to parent before binding.
   */
  @NonNull
  public static ProductDetailViewDeliveryBenefitWithTagBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root adds the layout's views to parent.
    inflater.inflate(R.layout.product_detail_view_delivery_benefit_with_tag, parent);
    // Binds parent, so lookups cover everything under it and getRoot returns parent.
    return bind(parent);
  }
}
