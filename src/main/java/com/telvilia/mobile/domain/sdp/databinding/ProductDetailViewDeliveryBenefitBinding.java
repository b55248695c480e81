/*
 * Gives typed access to the twenty-eight views of the product_detail_view_delivery_benefit layout,
 * which mixes text and image views with ConstraintLayout barriers, FlexboxLayout rows and nested
 * ConstraintLayouts. bind walks the ids in the same order as the fields and constructor
 * parameters, stops at the first id with no matching view and throws with that id's resource name;
 * only when all are found does it call the private constructor. inflate adds the layout to a
 * caller's parent and binds that parent, so the binding's root and that parent are the same
 * object.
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

public final class ProductDetailViewDeliveryBenefitBinding implements ViewBinding {
  /**
   * Either the view given to bind or, through inflate, the caller's parent group; getRoot hands it
   * back as stored.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView benefitInfoBadge;

  @NonNull
  public final TextView benefitInfoDummy;

  /**
   * FlexboxLayout comes from the Google flexbox library; this field and deliverInfoLayout hold
   * that type, so the layout must declare these ids as FlexboxLayout or a subclass.
   */
  @NonNull
  public final FlexboxLayout benefitInfoSubLayout;

  @NonNull
  public final TextView cutOffTime;

  /**
   * Named after the deliver_info_layout id, whose spelling differs from the delivery_ ids around
   * it.
   */
  @NonNull
  public final FlexboxLayout deliverInfoLayout;

  @NonNull
  public final ImageView deliveryBadge;

  /**
   * Barrier is a ConstraintLayout helper placed at the outermost edge of the views it references;
   * it is looked up and null-checked like any other view here.
   */
  @NonNull
  public final Barrier deliveryBadgeBarrier;

  @NonNull
  public final TextView deliveryBadgeLabel;

  @NonNull
  public final TextView deliveryCompany;

  @NonNull
  public final TextView deliveryConditionalRegion;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView deliveryDelayComments;

  @NonNull
  public final Barrier deliveryInfoBarrier;

  @NonNull
  public final TextView deliveryInfoDummy;

  @NonNull
  public final TextView deliveryRefreshButton;

  /**
   * Nested ConstraintLayout, bound as a single view like the leaf views; wowBenefitInfoLayout is
   * bound the same way.
   */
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
   * Parameters follow the field order and are supplied only by bind after each has passed its null
   * check; adding a view to this binding means extending the field list, this list and bind in
   * step.
   */
  private ProductDetailViewDeliveryBenefitBinding(@NonNull View rootView,
      @NonNull ImageView benefitInfoBadge, @NonNull TextView benefitInfoDummy,
      @NonNull FlexboxLayout benefitInfoSubLayout, @NonNull TextView cutOffTime,
      @NonNull FlexboxLayout deliverInfoLayout, @NonNull ImageView deliveryBadge,
      @NonNull Barrier deliveryBadgeBarrier, @NonNull TextView deliveryBadgeLabel,
      @NonNull TextView deliveryCompany, @NonNull TextView deliveryConditionalRegion,
      @NonNull TextView deliveryDate, @NonNull TextView deliveryDelayComments,
      @NonNull Barrier deliveryInfoBarrier, @NonNull TextView deliveryInfoDummy,
      @NonNull TextView deliveryRefreshButton, @NonNull ConstraintLayout pddInfoContainer,
      @NonNull ImageView pddInfoIcon, @NonNull Barrier productBenefitBarrier,
      @NonNull TextView productBenefitDescription, @NonNull TextView productBenefitLabel,
      @NonNull TextView productBenefitSubLabel, @NonNull TextView shippingCountdown,
      @NonNull Barrier wowBenefitFirstBarrier, @NonNull TextView wowBenefitFirstLabel,
      @NonNull TextView wowBenefitFirstSubLabel, @NonNull ConstraintLayout wowBenefitInfoLayout,
      @NonNull TextView wowBenefitSecondLabel, @NonNull TextView wowBenefitSecondSubLabel) {
    this.rootView = rootView;
    this.benefitInfoBadge = benefitInfoBadge;
    this.benefitInfoDummy = benefitInfoDummy;
    this.benefitInfoSubLayout = benefitInfoSubLayout;
    this.cutOffTime = cutOffTime;
    this.deliverInfoLayout = deliverInfoLayout;
    this.deliveryBadge = deliveryBadge;
    this.deliveryBadgeBarrier = deliveryBadgeBarrier;
    this.deliveryBadgeLabel = deliveryBadgeLabel;
    this.deliveryCompany = deliveryCompany;
    this.deliveryConditionalRegion = deliveryConditionalRegion;
    this.deliveryDate = deliveryDate;
    this.deliveryDelayComments = deliveryDelayComments;
    this.deliveryInfoBarrier = deliveryInfoBarrier;
    this.deliveryInfoDummy = deliveryInfoDummy;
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewDeliveryBenefitBinding bind(@NonNull View rootView) {
    // Set to each id just before it is looked up, so after a break it names the view that was
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and falls to the throw below, giving one
    // shared error path for all twenty-eight lookups.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if cut_off_time
      // is absent, the three benefit_info lookups succeed, id is left as cut_off_time, and nothing
      // after it is looked up.
      id = R.id.benefit_info_badge;
      ImageView benefitInfoBadge = rootView.findViewById(id);
      if (benefitInfoBadge == null) {
        break missingId;
      }

      id = R.id.benefit_info_dummy;
      TextView benefitInfoDummy = rootView.findViewById(id);
      if (benefitInfoDummy == null) {
        break missingId;
      }

      id = R.id.benefit_info_sub_layout;
      FlexboxLayout benefitInfoSubLayout = rootView.findViewById(id);
      if (benefitInfoSubLayout == null) {
        break missingId;
      }

      id = R.id.cut_off_time;
      TextView cutOffTime = rootView.findViewById(id);
      if (cutOffTime == null) {
        break missingId;
      }

      id = R.id.deliver_info_layout;
      FlexboxLayout deliverInfoLayout = rootView.findViewById(id);
      if (deliverInfoLayout == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = rootView.findViewById(id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.delivery_badge_barrier;
      // findViewById is generic, so a view found under this id that is not a Barrier fails the
      // implied cast with ClassCastException instead of reaching the missing-view path; the same
      // holds for every typed lookup in this method.
      Barrier deliveryBadgeBarrier = rootView.findViewById(id);
      if (deliveryBadgeBarrier == null) {
        break missingId;
      }

      id = R.id.delivery_badge_label;
      TextView deliveryBadgeLabel = rootView.findViewById(id);
      if (deliveryBadgeLabel == null) {
        break missingId;
      }

      id = R.id.delivery_company;
      TextView deliveryCompany = rootView.findViewById(id);
      if (deliveryCompany == null) {
        break missingId;
      }

      id = R.id.delivery_conditional_region;
      TextView deliveryConditionalRegion = rootView.findViewById(id);
      if (deliveryConditionalRegion == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      TextView deliveryDate = rootView.findViewById(id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_delay_comments;
      TextView deliveryDelayComments = rootView.findViewById(id);
      if (deliveryDelayComments == null) {
        break missingId;
      }

      id = R.id.delivery_info_barrier;
      Barrier deliveryInfoBarrier = rootView.findViewById(id);
      if (deliveryInfoBarrier == null) {
        break missingId;
      }

      id = R.id.delivery_info_dummy;
      TextView deliveryInfoDummy = rootView.findViewById(id);
      if (deliveryInfoDummy == null) {
        break missingId;
      }

      // Declared as a TextView, so only TextView members are reachable through this field without
      // a cast.
      id = R.id.delivery_refresh_button;
      TextView deliveryRefreshButton = rootView.findViewById(id);
      if (deliveryRefreshButton == null) {
        break missingId;
      }

      id = R.id.pdd_info_container;
      ConstraintLayout pddInfoContainer = rootView.findViewById(id);
      if (pddInfoContainer == null) {
        break missingId;
      }

      id = R.id.pdd_info_icon;
      ImageView pddInfoIcon = rootView.findViewById(id);
      if (pddInfoIcon == null) {
        break missingId;
      }

      id = R.id.product_benefit_barrier;
      Barrier productBenefitBarrier = rootView.findViewById(id);
      if (productBenefitBarrier == null) {
        break missingId;
      }

      id = R.id.product_benefit_description;
      TextView productBenefitDescription = rootView.findViewById(id);
      if (productBenefitDescription == null) {
        break missingId;
      }

      id = R.id.product_benefit_label;
      TextView productBenefitLabel = rootView.findViewById(id);
      if (productBenefitLabel == null) {
        break missingId;
      }

      id = R.id.product_benefit_sub_label;
      TextView productBenefitSubLabel = rootView.findViewById(id);
      if (productBenefitSubLabel == null) {
        break missingId;
      }

      id = R.id.shipping_countdown;
      TextView shippingCountdown = rootView.findViewById(id);
      if (shippingCountdown == null) {
        break missingId;
      }

      id = R.id.wow_benefit_first_barrier;
      Barrier wowBenefitFirstBarrier = rootView.findViewById(id);
      if (wowBenefitFirstBarrier == null) {
        break missingId;
      }

      id = R.id.wow_benefit_first_label;
      TextView wowBenefitFirstLabel = rootView.findViewById(id);
      if (wowBenefitFirstLabel == null) {
        break missingId;
      }

      id = R.id.wow_benefit_first_sub_label;
      TextView wowBenefitFirstSubLabel = rootView.findViewById(id);
      if (wowBenefitFirstSubLabel == null) {
        break missingId;
      }

      id = R.id.wow_benefit_info_layout;
      ConstraintLayout wowBenefitInfoLayout = rootView.findViewById(id);
      if (wowBenefitInfoLayout == null) {
        break missingId;
      }

      id = R.id.wow_benefit_second_label;
      TextView wowBenefitSecondLabel = rootView.findViewById(id);
      if (wowBenefitSecondLabel == null) {
        break missingId;
      }

      // Last lookup; once it passes, all twenty-eight views are known to be present.
      id = R.id.wow_benefit_second_sub_label;
      TextView wowBenefitSecondSubLabel = rootView.findViewById(id);
      if (wowBenefitSecondSubLabel == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument passed to the constructor is
      // non-null.
      return new ProductDetailViewDeliveryBenefitBinding(rootView, benefitInfoBadge, benefitInfoDummy, benefitInfoSubLayout, cutOffTime, deliverInfoLayout, deliveryBadge, deliveryBadgeBarrier, deliveryBadgeLabel, deliveryCompany, deliveryConditionalRegion, deliveryDate, deliveryDelayComments, deliveryInfoBarrier, deliveryInfoDummy, deliveryRefreshButton, pddInfoContainer, pddInfoIcon, productBenefitBarrier, productBenefitDescription, productBenefitLabel, productBenefitSubLabel, shippingCountdown, wowBenefitFirstBarrier, wowBenefitFirstLabel, wowBenefitFirstSubLabel, wowBenefitInfoLayout, wowBenefitSecondLabel, wowBenefitSecondSubLabel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewDeliveryBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming parent, since the inflated views are attached to parent
    // and parent is what bind then searches.
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate with a non-null root attaches the result to parent; its return value is
    // not kept, and bind runs on parent instead.
    inflater.inflate(R.layout.product_detail_view_delivery_benefit, parent);
    // Binding parent means findViewById may also reach views parent held before this call; with a
    // duplicate id the first match in its search is bound, which may not be the newly inflated
    // view.
    return bind(parent);
  }
}
