/*
 * Binds the views of an inflated package-item layout to typed public fields, so callers can reach
 * them without repeated lookups. bind does the work: it looks up each required child of a given
 * root by resource id, stops at the first one that is absent and throws with that id's name, and
 * otherwise passes every view to the private constructor. One child is itself a layout, handed to
 * ItemPddRocketInstallBinding.bind, so its inner views are bound and checked in the same call.
 * inflate puts the layout into a parent and binds against that parent, so the parent becomes the
 * root.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutGiftWrappingOptionView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutToolTipsView;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemPddPackageItemBinding
    implements ViewBinding {
  /**
   * Root that bind searched. After inflate this is the parent passed in, not a view created by the
   * inflater, and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView authenticityBadge;

  @NonNull
  public final FlexboxLayout authenticityFlexbox;

  @NonNull
  public final FlexboxLayout authenticityLayout;

  @NonNull
  public final ImageView authenticityPddBadge;

  @NonNull
  public final FlexboxLayout badgeLayout;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that draw nothing. They are still bound and
   * required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier deliveryServiceBarrier;

  @NonNull
  public final ImageView bizBadge;

  @NonNull
  public final MessageBox checkoutMessageBox;

  @NonNull
  public final TextView deliveryDelegateInfo;

  @NonNull
  public final CheckoutGiftWrappingOptionView giftWrappingOptionLayout;

  @NonNull
  public final Guideline deliveryServiceGuideline;

  @NonNull
  public final ImageView pddItemDeliverIcon;

  @NonNull
  public final TextView pddItemDeliverRichText;

  @NonNull
  public final LinearLayout pddItemInfoLayout;

  @NonNull
  public final View pddItemLine;

  @NonNull
  public final ConstraintLayout pddItemMainLayout;

  /**
   * A nested binding rather than a view. bind builds it from the child with id
   * pdd_rocket_install_layout, so its inner views are reachable through this field and were all
   * checked present when this object was made.
   */
  @NonNull
  public final ItemPddRocketInstallBinding rocketInstallBinding;

  @NonNull
  public final ImageView pddSubImage;

  @NonNull
  public final MessageBox pddSubMessageBox;

  @NonNull
  public final MessageBox pddSubToolTipsMessageBox;

  @NonNull
  public final CheckoutToolTipsView pddSubToolTipsView;

  @NonNull
  public final FlexboxLayout premiumFreshFlexbox;

  @NonNull
  public final LegoContainerView sduiPddItemDelivery;

  @NonNull
  public final RelativeLayout subItemView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final View thumbnailMask;

  @NonNull
  public final Tag titleTagInfo;

  @NonNull
  public final TextView additionalText;

  @NonNull
  public final TextView dawnOnlyDeliveryText;

  @NonNull
  public final TextView deliveryServiceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView offerConditionText;

  @NonNull
  public final TextView preOrderText;

  @NonNull
  public final TextView subItemDescriptionText;

  @NonNull
  public final TextView subItemOfferConditionText;

  @NonNull
  public final TextView tariffTaxText;

  @NonNull
  public final TextView tradeInDisclaimerText;

  private ItemPddPackageItemBinding(@NonNull View rootView, @NonNull ImageView authenticityBadge,
      @NonNull FlexboxLayout authenticityFlexbox, @NonNull FlexboxLayout authenticityLayout,
      @NonNull ImageView authenticityPddBadge, @NonNull FlexboxLayout badgeLayout,
      @NonNull Barrier deliveryServiceBarrier, @NonNull ImageView bizBadge,
      @NonNull MessageBox checkoutMessageBox, @NonNull TextView deliveryDelegateInfo,
      @NonNull CheckoutGiftWrappingOptionView giftWrappingOptionLayout,
      @NonNull Guideline deliveryServiceGuideline, @NonNull ImageView pddItemDeliverIcon,
      @NonNull TextView pddItemDeliverRichText, @NonNull LinearLayout pddItemInfoLayout,
      @NonNull View pddItemLine, @NonNull ConstraintLayout pddItemMainLayout,
      @NonNull ItemPddRocketInstallBinding rocketInstallBinding, @NonNull ImageView pddSubImage,
      @NonNull MessageBox pddSubMessageBox, @NonNull MessageBox pddSubToolTipsMessageBox,
      @NonNull CheckoutToolTipsView pddSubToolTipsView,
      @NonNull FlexboxLayout premiumFreshFlexbox, @NonNull LegoContainerView sduiPddItemDelivery,
      @NonNull RelativeLayout subItemView, @NonNull ImageView thumbnailImage,
      @NonNull View thumbnailMask, @NonNull Tag titleTagInfo, @NonNull TextView additionalText,
      @NonNull TextView dawnOnlyDeliveryText, @NonNull TextView deliveryServiceText,
      @NonNull TextView descriptionText, @NonNull TextView offerConditionText,
      @NonNull TextView preOrderText, @NonNull TextView subItemDescriptionText,
      @NonNull TextView subItemOfferConditionText, @NonNull TextView tariffTaxText,
      @NonNull TextView tradeInDisclaimerText) {
    this.rootView = rootView;
    this.authenticityBadge = authenticityBadge;
    this.authenticityFlexbox = authenticityFlexbox;
    this.authenticityLayout = authenticityLayout;
    this.authenticityPddBadge = authenticityPddBadge;
    this.badgeLayout = badgeLayout;
    this.deliveryServiceBarrier = deliveryServiceBarrier;
    this.bizBadge = bizBadge;
    this.checkoutMessageBox = checkoutMessageBox;
    this.deliveryDelegateInfo = deliveryDelegateInfo;
    this.giftWrappingOptionLayout = giftWrappingOptionLayout;
    this.deliveryServiceGuideline = deliveryServiceGuideline;
    this.pddItemDeliverIcon = pddItemDeliverIcon;
    this.pddItemDeliverRichText = pddItemDeliverRichText;
    this.pddItemInfoLayout = pddItemInfoLayout;
    this.pddItemLine = pddItemLine;
    this.pddItemMainLayout = pddItemMainLayout;
    this.rocketInstallBinding = rocketInstallBinding;
    this.pddSubImage = pddSubImage;
    this.pddSubMessageBox = pddSubMessageBox;
    this.pddSubToolTipsMessageBox = pddSubToolTipsMessageBox;
    this.pddSubToolTipsView = pddSubToolTipsView;
    this.premiumFreshFlexbox = premiumFreshFlexbox;
    this.sduiPddItemDelivery = sduiPddItemDelivery;
    this.subItemView = subItemView;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailMask = thumbnailMask;
    this.titleTagInfo = titleTagInfo;
    this.additionalText = additionalText;
    this.dawnOnlyDeliveryText = dawnOnlyDeliveryText;
    this.deliveryServiceText = deliveryServiceText;
    this.descriptionText = descriptionText;
    this.offerConditionText = offerConditionText;
    this.preOrderText = preOrderText;
    this.subItemDescriptionText = subItemDescriptionText;
    this.subItemOfferConditionText = subItemOfferConditionText;
    this.tariffTaxText = tariffTaxText;
    this.tradeInDisclaimerText = tradeInDisclaimerText;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind was given; no new lookup happens here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Works on any already inflated view tree whose descendants carry the ids below. Lookups go
   * through ViewBindings.findChildViewById, which returns null when no view under rootView has the
   * id. The generic result is assigned to the declared type, so a view with the right id but a
   * different class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ItemPddPackageItemBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the lookup that
    // failed; each step assigns id before searching for exactly this reason.
    int id;
    // Labeled block used as a jump target: break missingId skips the rest, including the return,
    // and lands on the error lines after the block. Checks run in the listed order, so only the
    // first absent view is reported. For example, if authenticity_badge exists but
    // authenticity_flexbox does not, the second check breaks with id set to
    // R.id.authenticity_flexbox, and later ids are never looked up.
    missingId: {
      id = R.id.authenticity_badge;
      ImageView authenticityBadge = ViewBindings.findChildViewById(rootView, id);
      if (authenticityBadge == null) {
        break missingId;
      }

      id = R.id.authenticity_flexbox;
      FlexboxLayout authenticityFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (authenticityFlexbox == null) {
        break missingId;
      }

      id = R.id.authenticity_layout;
      FlexboxLayout authenticityLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticityLayout == null) {
        break missingId;
      }

      id = R.id.authenticity_pdd_badge;
      ImageView authenticityPddBadge = ViewBindings.findChildViewById(rootView, id);
      if (authenticityPddBadge == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      FlexboxLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.barrier_delivery_service;
      Barrier deliveryServiceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (deliveryServiceBarrier == null) {
        break missingId;
      }

      id = R.id.biz_badge;
      ImageView bizBadge = ViewBindings.findChildViewById(rootView, id);
      if (bizBadge == null) {
        break missingId;
      }

      id = R.id.checkout_message_box;
      MessageBox checkoutMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (checkoutMessageBox == null) {
        break missingId;
      }

      id = R.id.delivery_delegate_info;
      TextView deliveryDelegateInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDelegateInfo == null) {
        break missingId;
      }

      id = R.id.gift_wrapping_option_layout;
      CheckoutGiftWrappingOptionView giftWrappingOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftWrappingOptionLayout == null) {
        break missingId;
      }

      id = R.id.guideline_delivery_service;
      Guideline deliveryServiceGuideline = ViewBindings.findChildViewById(rootView, id);
      if (deliveryServiceGuideline == null) {
        break missingId;
      }

      id = R.id.pdd_item_deliver_icon;
      ImageView pddItemDeliverIcon = ViewBindings.findChildViewById(rootView, id);
      if (pddItemDeliverIcon == null) {
        break missingId;
      }

      id = R.id.pdd_item_deliver_rich_text;
      TextView pddItemDeliverRichText = ViewBindings.findChildViewById(rootView, id);
      if (pddItemDeliverRichText == null) {
        break missingId;
      }

      id = R.id.pdd_item_info_layout;
      LinearLayout pddItemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pddItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.pdd_item_line;
      View pddItemLine = ViewBindings.findChildViewById(rootView, id);
      if (pddItemLine == null) {
        break missingId;
      }

      id = R.id.pdd_item_main_layout;
      ConstraintLayout pddItemMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pddItemMainLayout == null) {
        break missingId;
      }

      id = R.id.pdd_rocket_install_layout;
      // Found as a plain View because only the nested binding below needs its type; if this child
      // is absent, the outer error names pdd_rocket_install_layout.
      View rocketInstallLayout = ViewBindings.findChildViewById(rootView, id);
      if (rocketInstallLayout == null) {
        break missingId;
      }
      // Runs the nested bind on the found child, which casts it to RelativeLayout and looks up its
      // own ids. A missing inner view throws from inside that call with the inner id's name, so
      // the outer id variable plays no part in that case. No null check follows because the nested
      // bind either returns an object or throws.
      ItemPddRocketInstallBinding rocketInstallBinding = ItemPddRocketInstallBinding.bind(rocketInstallLayout);

      id = R.id.pdd_sub_image;
      ImageView pddSubImage = ViewBindings.findChildViewById(rootView, id);
      if (pddSubImage == null) {
        break missingId;
      }

      id = R.id.pdd_sub_message_box;
      MessageBox pddSubMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (pddSubMessageBox == null) {
        break missingId;
      }

      id = R.id.pdd_sub_tool_tips_message_box;
      MessageBox pddSubToolTipsMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (pddSubToolTipsMessageBox == null) {
        break missingId;
      }

      id = R.id.pdd_sub_tool_tips_view;
      CheckoutToolTipsView pddSubToolTipsView = ViewBindings.findChildViewById(rootView, id);
      if (pddSubToolTipsView == null) {
        break missingId;
      }

      id = R.id.premium_fresh_flexbox;
      FlexboxLayout premiumFreshFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (premiumFreshFlexbox == null) {
        break missingId;
      }

      id = R.id.sdui_pdd_item_delivery;
      LegoContainerView sduiPddItemDelivery = ViewBindings.findChildViewById(rootView, id);
      if (sduiPddItemDelivery == null) {
        break missingId;
      }

      id = R.id.sub_item_view;
      RelativeLayout subItemView = ViewBindings.findChildViewById(rootView, id);
      if (subItemView == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.thumbnail_mask;
      View thumbnailMask = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailMask == null) {
        break missingId;
      }

      id = R.id.title_tag_info;
      Tag titleTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleTagInfo == null) {
        break missingId;
      }

      id = R.id.tv_pdd_item_additional;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.tv_pdd_item_dawn_only_delivery;
      TextView dawnOnlyDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (dawnOnlyDeliveryText == null) {
        break missingId;
      }

      id = R.id.tv_pdd_item_delivery_service;
      TextView deliveryServiceText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryServiceText == null) {
        break missingId;
      }

      id = R.id.tv_pdd_item_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_pdd_item_offer_condition;
      TextView offerConditionText = ViewBindings.findChildViewById(rootView, id);
      if (offerConditionText == null) {
        break missingId;
      }

      id = R.id.tv_pdd_item_pre_order;
      TextView preOrderText = ViewBindings.findChildViewById(rootView, id);
      if (preOrderText == null) {
        break missingId;
      }

      id = R.id.tv_pdd_sub_item_description;
      TextView subItemDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subItemDescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_pdd_sub_item_offer_condition;
      TextView subItemOfferConditionText = ViewBindings.findChildViewById(rootView, id);
      if (subItemOfferConditionText == null) {
        break missingId;
      }

      id = R.id.tv_pdd_tariff_tax;
      TextView tariffTaxText = ViewBindings.findChildViewById(rootView, id);
      if (tariffTaxText == null) {
        break missingId;
      }

      id = R.id.tv_trade_in_disclaimer;
      TextView tradeInDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (tradeInDisclaimerText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameter list, since many neighbouring parameters share a type such as
      // TextView and a swap would still compile.
      return new ItemPddPackageItemBinding(rootView, authenticityBadge, authenticityFlexbox,
          authenticityLayout, authenticityPddBadge, badgeLayout, deliveryServiceBarrier, bizBadge,
          checkoutMessageBox, deliveryDelegateInfo, giftWrappingOptionLayout,
          deliveryServiceGuideline, pddItemDeliverIcon, pddItemDeliverRichText, pddItemInfoLayout,
          pddItemLine, pddItemMainLayout, rocketInstallBinding, pddSubImage, pddSubMessageBox,
          pddSubToolTipsMessageBox, pddSubToolTipsView, premiumFreshFlexbox, sduiPddItemDelivery,
          subItemView, thumbnailImage, thumbnailMask, titleTagInfo, additionalText,
          dawnOnlyDeliveryText, deliveryServiceText, descriptionText, offerConditionText,
          preOrderText, subItemDescriptionText, subItemOfferConditionText, tariffTaxText,
          tradeInDisclaimerText);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message identifies the missing view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object,
    // and there is no checked exception to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Takes a parent that must not be null, because the inflated children are attached straight into
   * it and the binding is then built from the parent. Unlike the three-argument inflate elsewhere,
   * there is no option to leave the views detached.
   */
  @NonNull
  public static ItemPddPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent before any inflation, since the @NonNull annotation alone
    // does not stop a null argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, which
    // is why the result is not kept.
    inflater.inflate(R.layout.item_pdd_package_item, parent);
    // Binding the parent means lookups search everything under it, including views it held before
    // this call, and getRoot of the result is the parent.
    return ItemPddPackageItemBinding.bind(parent);
  }
}
