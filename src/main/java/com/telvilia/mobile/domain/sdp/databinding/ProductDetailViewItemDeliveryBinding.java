/*
 * Gives typed, final references to the child views of the product_detail_view_item_delivery
 * layout. You can inflate the layout into a parent with inflate, which then calls bind on that
 * parent, or you can call bind directly on a view that already holds the layout. bind looks up
 * each required id beneath the root in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. Only when every lookup succeeds does it call
 * the private constructor, which just stores the root and the found views. Nothing changes after
 * construction, and getRoot hands back the root that was given to bind.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.TagGroupView;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery.RocketInstallDateView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery.WowFreeShippingBenefitsContainer;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds one reference per required child view. Instances come only from bind, since the
 * constructor is private, so every field of any instance points to a view that was found.
 */
public final class ProductDetailViewItemDeliveryBinding implements ViewBinding {
  /**
   * The view that bind searched beneath. After inflate this is the parent container itself, not a
   * newly created child, because the layout is attached to that parent and bind is then called on
   * it.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound from R.id.arrow, so the field name does not match the id; search the layout for arrow
   * when changing it.
   */
  @NonNull
  public final Button arrowButton;

  /**
   * Bound from R.id.arrow_collapsed; the Button suffix exists only in the field name.
   */
  @NonNull
  public final Button arrowCollapsedButton;

  @NonNull
  public final FrameLayout arrowLayout;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView deliveryBadgeLabel;

  @NonNull
  public final FlexboxLayout deliveryBenefitLayout;

  @NonNull
  public final TextView deliveryComments;

  @NonNull
  public final TextView deliveryCompany;

  @NonNull
  public final TextView deliveryDescription;

  @NonNull
  public final TextView deliveryDescription1;

  @NonNull
  public final TextView deliveryDescription2;

  @NonNull
  public final ImageView deliveryDescriptionEndIcon;

  @NonNull
  public final TextView deliveryDomesticCompanyName;

  /**
   * The layout must use RocketInstallDateView or a subclass here. Otherwise the cast in bind fails
   * with a ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final RocketInstallDateView deliveryInstallDate;

  /**
   * Bound from R.id.delivery_notify_rds_message_box, whose name differs from this field's.
   */
  @NonNull
  public final MessageBox deliveryNotifyMessageBox;

  @NonNull
  public final TextView deliveryPolicy;

  @NonNull
  public final TextView deliveryRefreshDynamic;

  @NonNull
  public final TextView deliveryTagDescription;

  @NonNull
  public final FlowLayoutV2 deliveryTagDescriptionLayout;

  @NonNull
  public final ImageView deliveryTagImage;

  /**
   * Typed as TextView even though the id is divider, so the view under R.id.divider must be a
   * TextView or subclass for bind to succeed.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final FlexboxLayout eligibilityDeliveryLayout;

  /**
   * Typed as plain View, so any widget class may carry R.id.empty_view; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View emptyView;

  /**
   * Also a TextView, so the same type rule as for divider applies.
   */
  @NonNull
  public final TextView feeDivider;

  @NonNull
  public final FlowLayoutV2 flowLayout;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView infoIconButton;

  @NonNull
  public final LinearLayout layoutFeeAndTag;

  @NonNull
  public final FlowLayoutV2 layoutFeeInfo;

  @NonNull
  public final TextView link;

  @NonNull
  public final ImageView pddCutOffImage;

  @NonNull
  public final LinearLayout pddCutOffLayout;

  @NonNull
  public final TextView pddCutOffMessage;

  @NonNull
  public final TextView preOrderDateInfo;

  @NonNull
  public final TagGroupView promotionListLayout;

  @NonNull
  public final TextView returnFee;

  @NonNull
  public final TextView returnFeeLink;

  @NonNull
  public final FlexboxLayout rocketInstallationBenefitFlexboxLayout;

  @NonNull
  public final ImageView secondDeliveryIcon;

  @NonNull
  public final ConstraintLayout shippingCompanyContainer;

  @NonNull
  public final TextView shippingCountdown;

  @NonNull
  public final TextView shippingFee;

  @NonNull
  public final Tag shippingFeeTag;

  @NonNull
  public final ImageView shippingIcon;

  @NonNull
  public final TextView shippingName;

  @NonNull
  public final TextView shippingNameLabel;

  /**
   * A plain View like emptyView, so the layout can use any widget class for it.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView wowBenefitBadge;

  @NonNull
  public final LinearLayout wowBenefitDescriptionList;

  @NonNull
  public final TextView wowBenefitLabel;

  @NonNull
  public final RelativeLayout wowBenefitLayout;

  @NonNull
  public final TextView wowBenefitLink;

  @NonNull
  public final ImageView wowBenefitLinkImg;

  @NonNull
  public final LinearLayout wowBenefitLinkLayout;

  /**
   * Typed as ContainerButton, not Button, unlike arrowButton, so the layout must use that class
   * under R.id.wow_cta_button.
   */
  @NonNull
  public final ContainerButton wowCtaButton;

  @NonNull
  public final WowFreeShippingBenefitsContainer wowFreeShippingBenefit;

  /**
   * Last lookup in bind. If every earlier id is found but this one is not, the exception names
   * wow_message_box.
   */
  @NonNull
  public final MessageBox wowMessageBox;

  /**
   * Stores the root and each found view, and is reachable only from bind after every lookup has
   * returned non-null. The parameters are positional and many neighbours share a type. Reordering
   * them here without changing the call in bind would still compile but would put views in the
   * wrong fields.
   */
  private ProductDetailViewItemDeliveryBinding(@NonNull View rootView, @NonNull Button arrowButton,
      @NonNull Button arrowCollapsedButton, @NonNull FrameLayout arrowLayout,
      @NonNull ImageView deliveryBadge, @NonNull TextView deliveryBadgeLabel,
      @NonNull FlexboxLayout deliveryBenefitLayout, @NonNull TextView deliveryComments,
      @NonNull TextView deliveryCompany, @NonNull TextView deliveryDescription,
      @NonNull TextView deliveryDescription1, @NonNull TextView deliveryDescription2,
      @NonNull ImageView deliveryDescriptionEndIcon,
      @NonNull TextView deliveryDomesticCompanyName,
      @NonNull RocketInstallDateView deliveryInstallDate,
      @NonNull MessageBox deliveryNotifyMessageBox, @NonNull TextView deliveryPolicy,
      @NonNull TextView deliveryRefreshDynamic, @NonNull TextView deliveryTagDescription,
      @NonNull FlowLayoutV2 deliveryTagDescriptionLayout, @NonNull ImageView deliveryTagImage,
      @NonNull TextView divider, @NonNull FlexboxLayout eligibilityDeliveryLayout,
      @NonNull View emptyView, @NonNull TextView feeDivider, @NonNull FlowLayoutV2 flowLayout,
      @NonNull ImageView infoIcon, @NonNull ImageView infoIconButton,
      @NonNull LinearLayout layoutFeeAndTag, @NonNull FlowLayoutV2 layoutFeeInfo,
      @NonNull TextView link, @NonNull ImageView pddCutOffImage,
      @NonNull LinearLayout pddCutOffLayout, @NonNull TextView pddCutOffMessage,
      @NonNull TextView preOrderDateInfo, @NonNull TagGroupView promotionListLayout,
      @NonNull TextView returnFee, @NonNull TextView returnFeeLink,
      @NonNull FlexboxLayout rocketInstallationBenefitFlexboxLayout,
      @NonNull ImageView secondDeliveryIcon,
      @NonNull ConstraintLayout shippingCompanyContainer,
      @NonNull TextView shippingCountdown, @NonNull TextView shippingFee,
      @NonNull Tag shippingFeeTag, @NonNull ImageView shippingIcon, @NonNull TextView shippingName,
      @NonNull TextView shippingNameLabel, @NonNull View topDivider, @NonNull LinearLayout topLayout,
      @NonNull ImageView wowBenefitBadge, @NonNull LinearLayout wowBenefitDescriptionList,
      @NonNull TextView wowBenefitLabel, @NonNull RelativeLayout wowBenefitLayout,
      @NonNull TextView wowBenefitLink, @NonNull ImageView wowBenefitLinkImg,
      @NonNull LinearLayout wowBenefitLinkLayout, @NonNull ContainerButton wowCtaButton,
      @NonNull WowFreeShippingBenefitsContainer wowFreeShippingBenefit,
      @NonNull MessageBox wowMessageBox) {
    // Plain reference assignment: the binding keeps the same view objects that the hierarchy
    // holds, so changes made through a field show on screen.
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.arrowCollapsedButton = arrowCollapsedButton;
    this.arrowLayout = arrowLayout;
    this.deliveryBadge = deliveryBadge;
    this.deliveryBadgeLabel = deliveryBadgeLabel;
    this.deliveryBenefitLayout = deliveryBenefitLayout;
    this.deliveryComments = deliveryComments;
    this.deliveryCompany = deliveryCompany;
    this.deliveryDescription = deliveryDescription;
    this.deliveryDescription1 = deliveryDescription1;
    this.deliveryDescription2 = deliveryDescription2;
    this.deliveryDescriptionEndIcon = deliveryDescriptionEndIcon;
    this.deliveryDomesticCompanyName = deliveryDomesticCompanyName;
    this.deliveryInstallDate = deliveryInstallDate;
    this.deliveryNotifyMessageBox = deliveryNotifyMessageBox;
    this.deliveryPolicy = deliveryPolicy;
    this.deliveryRefreshDynamic = deliveryRefreshDynamic;
    this.deliveryTagDescription = deliveryTagDescription;
    this.deliveryTagDescriptionLayout = deliveryTagDescriptionLayout;
    this.deliveryTagImage = deliveryTagImage;
    this.divider = divider;
    this.eligibilityDeliveryLayout = eligibilityDeliveryLayout;
    this.emptyView = emptyView;
    this.feeDivider = feeDivider;
    this.flowLayout = flowLayout;
    this.infoIcon = infoIcon;
    this.infoIconButton = infoIconButton;
    this.layoutFeeAndTag = layoutFeeAndTag;
    this.layoutFeeInfo = layoutFeeInfo;
    this.link = link;
    this.pddCutOffImage = pddCutOffImage;
    this.pddCutOffLayout = pddCutOffLayout;
    this.pddCutOffMessage = pddCutOffMessage;
    this.preOrderDateInfo = preOrderDateInfo;
    this.promotionListLayout = promotionListLayout;
    this.returnFee = returnFee;
    this.returnFeeLink = returnFeeLink;
    this.rocketInstallationBenefitFlexboxLayout = rocketInstallationBenefitFlexboxLayout;
    this.secondDeliveryIcon = secondDeliveryIcon;
    this.shippingCompanyContainer = shippingCompanyContainer;
    this.shippingCountdown = shippingCountdown;
    this.shippingFee = shippingFee;
    this.shippingFeeTag = shippingFeeTag;
    this.shippingIcon = shippingIcon;
    this.shippingName = shippingName;
    this.shippingNameLabel = shippingNameLabel;
    this.topDivider = topDivider;
    this.topLayout = topLayout;
    this.wowBenefitBadge = wowBenefitBadge;
    this.wowBenefitDescriptionList = wowBenefitDescriptionList;
    this.wowBenefitLabel = wowBenefitLabel;
    this.wowBenefitLayout = wowBenefitLayout;
    this.wowBenefitLink = wowBenefitLink;
    this.wowBenefitLinkImg = wowBenefitLinkImg;
    this.wowBenefitLinkLayout = wowBenefitLinkLayout;
    this.wowCtaButton = wowCtaButton;
    this.wowFreeShippingBenefit = wowFreeShippingBenefit;
    this.wowMessageBox = wowMessageBox;
  }

  /**
   * Returns the view given to bind. After inflate this is the caller's parent, which now holds the
   * inflated views as its children.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent and binds it. parent is required because the layout is
   * attached to it and then searched, and the returned binding's root is parent.
   */
  @NonNull
  public static ProductDetailViewItemDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop Java callers from passing null. Failing here with the message
    // parent happens before any inflation, instead of later inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null.
    // Its return value is ignored, since bind works from parent.
    inflater.inflate(R.layout.product_detail_view_item_delivery, parent);
    // Children of parent are searched in index order. If parent already held views with the same
    // ids, for example from an earlier inflate into it, those earlier views are the ones that get
    // bound.
    return bind(parent);
  }

  /**
   * Finds each required view beneath rootView and builds the binding, or throws if any is missing.
   * ViewBindings.findChildViewById searches rootView's children and their descendants, not
   * rootView itself. It returns null when rootView is not a ViewGroup, which makes the first
   * lookup fail.
   */
  @NonNull
  @SuppressWarnings("ResourceType")
  public static ProductDetailViewItemDeliveryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message needs.
    int id;
    // Each failed lookup breaks out of this block, and the only normal exit is the return at its
    // end. So control reaching the code after the block always means a view was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If arrow is found but
      // arrow_collapsed is not, id is left as R.id.arrow_collapsed and no later id is searched.
      id = R.id.arrow;
      // The result is cast to the local's type. A view of another class under this id throws a
      // ClassCastException here rather than being reported as missing.
      Button arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.arrow_collapsed;
      Button arrowCollapsedButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowCollapsedButton == null) {
        break missingId;
      }

      id = R.id.arrow_layout;
      FrameLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.delivery_badge_label;
      TextView deliveryBadgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadgeLabel == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_layout;
      FlexboxLayout deliveryBenefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBenefitLayout == null) {
        break missingId;
      }

      id = R.id.delivery_comments;
      TextView deliveryComments = ViewBindings.findChildViewById(rootView, id);
      if (deliveryComments == null) {
        break missingId;
      }

      id = R.id.delivery_company;
      TextView deliveryCompany = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCompany == null) {
        break missingId;
      }

      id = R.id.delivery_description;
      TextView deliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescription == null) {
        break missingId;
      }

      id = R.id.delivery_description_1;
      TextView deliveryDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescription1 == null) {
        break missingId;
      }

      id = R.id.delivery_description_2;
      TextView deliveryDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescription2 == null) {
        break missingId;
      }

      id = R.id.delivery_description_end_icon;
      ImageView deliveryDescriptionEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescriptionEndIcon == null) {
        break missingId;
      }

      id = R.id.delivery_domestic_company_name;
      TextView deliveryDomesticCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDomesticCompanyName == null) {
        break missingId;
      }

      id = R.id.delivery_install_date;
      RocketInstallDateView deliveryInstallDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstallDate == null) {
        break missingId;
      }

      id = R.id.delivery_notify_rds_message_box;
      MessageBox deliveryNotifyMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotifyMessageBox == null) {
        break missingId;
      }

      id = R.id.delivery_policy;
      TextView deliveryPolicy = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPolicy == null) {
        break missingId;
      }

      id = R.id.delivery_refresh_dynamic;
      TextView deliveryRefreshDynamic = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRefreshDynamic == null) {
        break missingId;
      }

      id = R.id.delivery_tag_description;
      TextView deliveryTagDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTagDescription == null) {
        break missingId;
      }

      id = R.id.delivery_tag_description_layout;
      FlowLayoutV2 deliveryTagDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTagDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.delivery_tag_image;
      ImageView deliveryTagImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTagImage == null) {
        break missingId;
      }

      // A view found under this id that is not a TextView still fails the cast, even though it
      // exists.
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eligibility_delivery_layout;
      FlexboxLayout eligibilityDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Typed as TextView like divider, so the same cast rule applies to the view under
      // R.id.fee_divider.
      id = R.id.fee_divider;
      TextView feeDivider = ViewBindings.findChildViewById(rootView, id);
      if (feeDivider == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayoutV2 flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_icon_button;
      ImageView infoIconButton = ViewBindings.findChildViewById(rootView, id);
      if (infoIconButton == null) {
        break missingId;
      }

      id = R.id.layout_fee_and_tag;
      LinearLayout layoutFeeAndTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeeAndTag == null) {
        break missingId;
      }

      id = R.id.layout_fee_info;
      FlowLayoutV2 layoutFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeeInfo == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.pdd_cut_off_image;
      ImageView pddCutOffImage = ViewBindings.findChildViewById(rootView, id);
      if (pddCutOffImage == null) {
        break missingId;
      }

      id = R.id.pdd_cut_off_layout;
      LinearLayout pddCutOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (pddCutOffLayout == null) {
        break missingId;
      }

      id = R.id.pdd_cut_off_message;
      TextView pddCutOffMessage = ViewBindings.findChildViewById(rootView, id);
      if (pddCutOffMessage == null) {
        break missingId;
      }

      id = R.id.pre_order_date_info;
      TextView preOrderDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (preOrderDateInfo == null) {
        break missingId;
      }

      id = R.id.promotion_list_layout;
      TagGroupView promotionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionListLayout == null) {
        break missingId;
      }

      id = R.id.return_fee;
      TextView returnFee = ViewBindings.findChildViewById(rootView, id);
      if (returnFee == null) {
        break missingId;
      }

      id = R.id.return_fee_link;
      TextView returnFeeLink = ViewBindings.findChildViewById(rootView, id);
      if (returnFeeLink == null) {
        break missingId;
      }

      id = R.id.rocket_installation_benefit_flexbox_layout;
      FlexboxLayout rocketInstallationBenefitFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (rocketInstallationBenefitFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.second_delivery_icon;
      ImageView secondDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.shipping_company_container;
      ConstraintLayout shippingCompanyContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingCompanyContainer == null) {
        break missingId;
      }

      id = R.id.shipping_countdown;
      TextView shippingCountdown = ViewBindings.findChildViewById(rootView, id);
      if (shippingCountdown == null) {
        break missingId;
      }

      id = R.id.shipping_fee;
      TextView shippingFee = ViewBindings.findChildViewById(rootView, id);
      if (shippingFee == null) {
        break missingId;
      }

      id = R.id.shipping_fee_tag;
      Tag shippingFeeTag = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeTag == null) {
        break missingId;
      }

      id = R.id.shipping_icon;
      ImageView shippingIcon = ViewBindings.findChildViewById(rootView, id);
      if (shippingIcon == null) {
        break missingId;
      }

      id = R.id.shipping_name;
      TextView shippingName = ViewBindings.findChildViewById(rootView, id);
      if (shippingName == null) {
        break missingId;
      }

      id = R.id.shipping_name_label;
      TextView shippingNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingNameLabel == null) {
        break missingId;
      }

      // Nesting depth in the layout does not matter here, since each child's findViewById also
      // searches that child's own descendants.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wow_benefit_badge;
      ImageView wowBenefitBadge = ViewBindings.findChildViewById(rootView, id);
      if (wowBenefitBadge == null) {
        break missingId;
      }

      id = R.id.wow_benefit_description_list;
      LinearLayout wowBenefitDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (wowBenefitDescriptionList == null) {
        break missingId;
      }

      id = R.id.wow_benefit_label;
      TextView wowBenefitLabel = ViewBindings.findChildViewById(rootView, id);
      if (wowBenefitLabel == null) {
        break missingId;
      }

      id = R.id.wow_benefit_layout;
      RelativeLayout wowBenefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (wowBenefitLayout == null) {
        break missingId;
      }

      id = R.id.wow_benefit_link;
      TextView wowBenefitLink = ViewBindings.findChildViewById(rootView, id);
      if (wowBenefitLink == null) {
        break missingId;
      }

      id = R.id.wow_benefit_link_img;
      ImageView wowBenefitLinkImg = ViewBindings.findChildViewById(rootView, id);
      if (wowBenefitLinkImg == null) {
        break missingId;
      }

      id = R.id.wow_benefit_link_layout;
      LinearLayout wowBenefitLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (wowBenefitLinkLayout == null) {
        break missingId;
      }

      id = R.id.wow_cta_button;
      ContainerButton wowCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (wowCtaButton == null) {
        break missingId;
      }

      id = R.id.wow_free_shipping_benefit;
      WowFreeShippingBenefitsContainer wowFreeShippingBenefit = ViewBindings.findChildViewById(rootView, id);
      if (wowFreeShippingBenefit == null) {
        break missingId;
      }

      // Final check: passing it is what lets control reach the constructor call below.
      id = R.id.wow_message_box;
      MessageBox wowMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (wowMessageBox == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so all arguments are non-null. Their
      // order must match the constructor's parameter list exactly.
      return new ProductDetailViewItemDeliveryBinding(rootView, arrowButton, arrowCollapsedButton,
          arrowLayout, deliveryBadge, deliveryBadgeLabel, deliveryBenefitLayout, deliveryComments,
          deliveryCompany, deliveryDescription, deliveryDescription1, deliveryDescription2,
          deliveryDescriptionEndIcon, deliveryDomesticCompanyName, deliveryInstallDate,
          deliveryNotifyMessageBox, deliveryPolicy, deliveryRefreshDynamic, deliveryTagDescription,
          deliveryTagDescriptionLayout, deliveryTagImage, divider, eligibilityDeliveryLayout,
          emptyView, feeDivider, flowLayout, infoIcon, infoIconButton, layoutFeeAndTag,
          layoutFeeInfo, link, pddCutOffImage, pddCutOffLayout, pddCutOffMessage, preOrderDateInfo,
          promotionListLayout, returnFee, returnFeeLink, rocketInstallationBenefitFlexboxLayout,
          secondDeliveryIcon, shippingCompanyContainer, shippingCountdown, shippingFee,
          shippingFeeTag, shippingIcon, shippingName, shippingNameLabel, topDivider, topLayout,
          wowBenefitBadge, wowBenefitDescriptionList, wowBenefitLabel, wowBenefitLayout,
          wowBenefitLink, wowBenefitLinkImg, wowBenefitLinkLayout, wowCtaButton,
          wowFreeShippingBenefit, wowMessageBox);
    }
    // getResourceName turns the int id into its full package:type/entry name. A missing
    // delivery_policy, for example, yields a message ending in id/delivery_policy after the
    // package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise, and no partly filled binding
    // ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
