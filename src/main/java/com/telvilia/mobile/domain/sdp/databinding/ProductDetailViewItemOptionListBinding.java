/*
 * Holds typed references to every required child of the product option list item layout. These
 * range from plain TextViews and ImageViews to flexbox rows, a ConstraintLayout Barrier, a nested
 * ConstraintLayout and project widgets such as ListItem, ContainerButton and LegoContainerView.
 * inflate attaches the layout's views into the caller's parent and binds against that parent. bind
 * resolves each child by id in field order and passes them all to the private constructor. If any
 * id has no matching descendant, bind throws a NullPointerException naming the first such id, so a
 * returned binding never holds a null field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.list.ListItem;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemOptionListBinding implements ViewBinding {
  /**
   * This is the view given to bind. After inflate it is the caller's parent, not a view declared
   * in this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout appliedDiscount;

  @NonNull
  public final TextView benefitInfo;

  @NonNull
  public final Space benefitInfoBottomSpace;

  @NonNull
  public final LinearLayout benefitInfoContainer;

  /**
   * Typed as the project's ListItem widget, so the layout must declare delivery_date_option with
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ListItem deliveryDateOption;

  @NonNull
  public final FlexboxLayout discountInfoContainer;

  @NonNull
  public final View guideLineFromImage;

  /**
   * Filled from the id lyt_option_item_stock_info, so unlike most fields its name does not mirror
   * its id. Search layouts for the id, not the field name.
   */
  @NonNull
  public final LinearLayout optionItemStockInfoLayout;

  @NonNull
  public final ImageView optionItemDeliveryBadge;

  @NonNull
  public final FlexboxLayout optionItemDeliveryContainer;

  @NonNull
  public final TextView optionItemDeliveryDescription;

  @NonNull
  public final TextView optionItemFinalPrice;

  @NonNull
  public final FlexboxLayout optionItemFinalPriceContainer;

  @NonNull
  public final TextView optionItemFinalPriceDeliveryFee;

  @NonNull
  public final TextView optionItemFinalPriceTitle;

  @NonNull
  public final TextView optionItemFinalUnitPrice;

  @NonNull
  public final TextView optionItemHeaderTitle;

  @NonNull
  public final ImageView optionItemImage;

  @NonNull
  public final ImageView optionItemPddDeliveryBadge;

  @NonNull
  public final ImageView optionItemPddDeliveryTag;

  @NonNull
  public final ContainerButton optionItemRestockInfo;

  @NonNull
  public final TextView optionItemShippingFee;

  @NonNull
  public final TextView optionItemStockInfo;

  /**
   * Bound from option_item_stock_info_new, an id separate from option_item_stock_info. Both views
   * are required, so removing either from the layout breaks bind.
   */
  @NonNull
  public final TextView optionItemStockInfoNew;

  @NonNull
  public final TextView optionItemSubName;

  @NonNull
  public final FlexboxLayout optionItemSubscribeContainer;

  @NonNull
  public final TextView optionItemUnavailableHint;

  @NonNull
  public final TextView optionItemUnavailableMessage;

  @NonNull
  public final TextView optionItemValueName;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, which is why the same id lookup
   * finds it.
   */
  @NonNull
  public final Barrier priceInfoBarrier;

  /**
   * Found as a descendant of the root, so it is not what getRoot returns. The root is the view
   * passed to bind, which contains this container.
   */
  @NonNull
  public final ConstraintLayout productDetailOptionItemContainer;

  /**
   * sduiBadge and sduiPriceInfo share the LegoContainerView type. Swapping their ids in the layout
   * would still bind without error, with each field pointing at the other view.
   */
  @NonNull
  public final LegoContainerView sduiBadge;

  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final TextView subscribeDeliveryFee;

  @NonNull
  public final TextView subscribeDiscount;

  @NonNull
  public final ImageView subscribeIcon;

  @NonNull
  public final TextView subscribeLabel;

  @NonNull
  public final TextView subscribePrice;

  @NonNull
  public final TextView subscribeUnitPrice;

  /**
   * Arguments must stay in field order. Many share the TextView or ImageView type, so swapping two
   * of them in the call from bind compiles and runs but points fields at the wrong views.
   */
  private ProductDetailViewItemOptionListBinding(@NonNull View rootView,
      @NonNull LinearLayout appliedDiscount, @NonNull TextView benefitInfo,
      @NonNull Space benefitInfoBottomSpace, @NonNull LinearLayout benefitInfoContainer,
      @NonNull ListItem deliveryDateOption, @NonNull FlexboxLayout discountInfoContainer,
      @NonNull View guideLineFromImage, @NonNull LinearLayout optionItemStockInfoLayout,
      @NonNull ImageView optionItemDeliveryBadge,
      @NonNull FlexboxLayout optionItemDeliveryContainer,
      @NonNull TextView optionItemDeliveryDescription, @NonNull TextView optionItemFinalPrice,
      @NonNull FlexboxLayout optionItemFinalPriceContainer,
      @NonNull TextView optionItemFinalPriceDeliveryFee,
      @NonNull TextView optionItemFinalPriceTitle, @NonNull TextView optionItemFinalUnitPrice,
      @NonNull TextView optionItemHeaderTitle, @NonNull ImageView optionItemImage,
      @NonNull ImageView optionItemPddDeliveryBadge, @NonNull ImageView optionItemPddDeliveryTag,
      @NonNull ContainerButton optionItemRestockInfo, @NonNull TextView optionItemShippingFee,
      @NonNull TextView optionItemStockInfo, @NonNull TextView optionItemStockInfoNew,
      @NonNull TextView optionItemSubName,
      @NonNull FlexboxLayout optionItemSubscribeContainer,
      @NonNull TextView optionItemUnavailableHint,
      @NonNull TextView optionItemUnavailableMessage, @NonNull TextView optionItemValueName,
      @NonNull Barrier priceInfoBarrier,
      @NonNull ConstraintLayout productDetailOptionItemContainer,
      @NonNull LegoContainerView sduiBadge, @NonNull LegoContainerView sduiPriceInfo,
      @NonNull TextView subscribeDeliveryFee, @NonNull TextView subscribeDiscount,
      @NonNull ImageView subscribeIcon, @NonNull TextView subscribeLabel,
      @NonNull TextView subscribePrice, @NonNull TextView subscribeUnitPrice) {
    this.rootView = rootView;
    this.appliedDiscount = appliedDiscount;
    this.benefitInfo = benefitInfo;
    this.benefitInfoBottomSpace = benefitInfoBottomSpace;
    this.benefitInfoContainer = benefitInfoContainer;
    this.deliveryDateOption = deliveryDateOption;
    this.discountInfoContainer = discountInfoContainer;
    this.guideLineFromImage = guideLineFromImage;
    this.optionItemStockInfoLayout = optionItemStockInfoLayout;
    this.optionItemDeliveryBadge = optionItemDeliveryBadge;
    this.optionItemDeliveryContainer = optionItemDeliveryContainer;
    this.optionItemDeliveryDescription = optionItemDeliveryDescription;
    this.optionItemFinalPrice = optionItemFinalPrice;
    this.optionItemFinalPriceContainer = optionItemFinalPriceContainer;
    this.optionItemFinalPriceDeliveryFee = optionItemFinalPriceDeliveryFee;
    this.optionItemFinalPriceTitle = optionItemFinalPriceTitle;
    this.optionItemFinalUnitPrice = optionItemFinalUnitPrice;
    this.optionItemHeaderTitle = optionItemHeaderTitle;
    this.optionItemImage = optionItemImage;
    this.optionItemPddDeliveryBadge = optionItemPddDeliveryBadge;
    this.optionItemPddDeliveryTag = optionItemPddDeliveryTag;
    this.optionItemRestockInfo = optionItemRestockInfo;
    this.optionItemShippingFee = optionItemShippingFee;
    this.optionItemStockInfo = optionItemStockInfo;
    this.optionItemStockInfoNew = optionItemStockInfoNew;
    this.optionItemSubName = optionItemSubName;
    this.optionItemSubscribeContainer = optionItemSubscribeContainer;
    this.optionItemUnavailableHint = optionItemUnavailableHint;
    this.optionItemUnavailableMessage = optionItemUnavailableMessage;
    this.optionItemValueName = optionItemValueName;
    this.priceInfoBarrier = priceInfoBarrier;
    this.productDetailOptionItemContainer = productDetailOptionItemContainer;
    this.sduiBadge = sduiBadge;
    this.sduiPriceInfo = sduiPriceInfo;
    this.subscribeDeliveryFee = subscribeDeliveryFee;
    this.subscribeDiscount = subscribeDiscount;
    this.subscribeIcon = subscribeIcon;
    this.subscribeLabel = subscribeLabel;
    this.subscribePrice = subscribePrice;
    this.subscribeUnitPrice = subscribeUnitPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means bind searches parent's whole subtree. Any view already inside
    // parent that carries one of these ids is part of that search.
    inflater.inflate(R.layout.product_detail_view_item_option_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemOptionListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still available after a
    // break.
    int id;
    // Every check below breaks out of this block on a null result, which skips the constructor
    // call and lands on the throw. Because the lookups follow field order, the reported id is the
    // first missing one in that order, not every missing id.
    missingId: {
      id = R.id.applied_discount;
      // The result type comes from the declared variable. A view with id applied_discount that is
      // not a LinearLayout raises ClassCastException here instead of a missing-id error, and the
      // same holds for every lookup below.
      LinearLayout appliedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (appliedDiscount == null) {
        break missingId;
      }

      id = R.id.benefit_info;
      TextView benefitInfo = ViewBindings.findChildViewById(rootView, id);
      if (benefitInfo == null) {
        break missingId;
      }

      id = R.id.benefit_info_bottom_space;
      Space benefitInfoBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (benefitInfoBottomSpace == null) {
        break missingId;
      }

      id = R.id.benefit_info_container;
      LinearLayout benefitInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitInfoContainer == null) {
        break missingId;
      }

      id = R.id.delivery_date_option;
      // Unlike most lookups here, this one needs the project's ListItem class rather than a
      // framework widget.
      ListItem deliveryDateOption = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateOption == null) {
        break missingId;
      }

      id = R.id.discount_info_container;
      FlexboxLayout discountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoContainer == null) {
        break missingId;
      }

      id = R.id.guide_line_from_image;
      View guideLineFromImage = ViewBindings.findChildViewById(rootView, id);
      if (guideLineFromImage == null) {
        break missingId;
      }

      id = R.id.lyt_option_item_stock_info;
      // The id prefix differs from the field name; changing the id in the layout means changing
      // this constant too.
      LinearLayout optionItemStockInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionItemStockInfoLayout == null) {
        break missingId;
      }

      id = R.id.option_item_delivery_badge;
      ImageView optionItemDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (optionItemDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.option_item_delivery_container;
      FlexboxLayout optionItemDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionItemDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.option_item_delivery_description;
      TextView optionItemDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (optionItemDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.option_item_final_price;
      TextView optionItemFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionItemFinalPrice == null) {
        break missingId;
      }

      id = R.id.option_item_final_price_container;
      FlexboxLayout optionItemFinalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionItemFinalPriceContainer == null) {
        break missingId;
      }

      id = R.id.option_item_final_price_delivery_fee;
      TextView optionItemFinalPriceDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (optionItemFinalPriceDeliveryFee == null) {
        break missingId;
      }

      id = R.id.option_item_final_price_title;
      TextView optionItemFinalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionItemFinalPriceTitle == null) {
        break missingId;
      }

      id = R.id.option_item_final_unit_price;
      TextView optionItemFinalUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionItemFinalUnitPrice == null) {
        break missingId;
      }

      id = R.id.option_item_header_title;
      TextView optionItemHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionItemHeaderTitle == null) {
        break missingId;
      }

      id = R.id.option_item_image;
      ImageView optionItemImage = ViewBindings.findChildViewById(rootView, id);
      if (optionItemImage == null) {
        break missingId;
      }

      id = R.id.option_item_pdd_delivery_badge;
      ImageView optionItemPddDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (optionItemPddDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.option_item_pdd_delivery_tag;
      ImageView optionItemPddDeliveryTag = ViewBindings.findChildViewById(rootView, id);
      if (optionItemPddDeliveryTag == null) {
        break missingId;
      }

      id = R.id.option_item_restock_info;
      // Needs the rds ContainerButton class. A plain Button with this id would fail the cast here.
      ContainerButton optionItemRestockInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionItemRestockInfo == null) {
        break missingId;
      }

      id = R.id.option_item_shipping_fee;
      TextView optionItemShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (optionItemShippingFee == null) {
        break missingId;
      }

      id = R.id.option_item_stock_info;
      TextView optionItemStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionItemStockInfo == null) {
        break missingId;
      }

      id = R.id.option_item_stock_info_new;
      TextView optionItemStockInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (optionItemStockInfoNew == null) {
        break missingId;
      }

      id = R.id.option_item_sub_name;
      TextView optionItemSubName = ViewBindings.findChildViewById(rootView, id);
      if (optionItemSubName == null) {
        break missingId;
      }

      id = R.id.option_item_subscribe_container;
      FlexboxLayout optionItemSubscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionItemSubscribeContainer == null) {
        break missingId;
      }

      id = R.id.option_item_unavailable_hint;
      TextView optionItemUnavailableHint = ViewBindings.findChildViewById(rootView, id);
      if (optionItemUnavailableHint == null) {
        break missingId;
      }

      id = R.id.option_item_unavailable_message;
      TextView optionItemUnavailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (optionItemUnavailableMessage == null) {
        break missingId;
      }

      id = R.id.option_item_value_name;
      TextView optionItemValueName = ViewBindings.findChildViewById(rootView, id);
      if (optionItemValueName == null) {
        break missingId;
      }

      id = R.id.price_info_barrier;
      // A Barrier declared with this id is found like any other child, since it is a View in the
      // hierarchy.
      Barrier priceInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoBarrier == null) {
        break missingId;
      }

      id = R.id.product_detail_option_item_container;
      // This nested ConstraintLayout must sit below rootView, because findChildViewById does not
      // match rootView itself.
      ConstraintLayout productDetailOptionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailOptionItemContainer == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      // Both sdui_badge and sdui_price_info resolve to LegoContainerView from the common UI
      // module, so that module's class must be the one declared in the layout.
      LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiBadge == null) {
        break missingId;
      }

      id = R.id.sdui_price_info;
      LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      id = R.id.subscribe_delivery_fee;
      TextView subscribeDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDeliveryFee == null) {
        break missingId;
      }

      id = R.id.subscribe_discount;
      TextView subscribeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscount == null) {
        break missingId;
      }

      id = R.id.subscribe_icon;
      ImageView subscribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscribeIcon == null) {
        break missingId;
      }

      id = R.id.subscribe_label;
      TextView subscribeLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLabel == null) {
        break missingId;
      }

      id = R.id.subscribe_price;
      TextView subscribePrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribePrice == null) {
        break missingId;
      }

      id = R.id.subscribe_unit_price;
      TextView subscribeUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribeUnitPrice == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Arguments follow the constructor's
      // parameter order exactly.
      return new ProductDetailViewItemOptionListBinding(rootView, appliedDiscount, benefitInfo,
          benefitInfoBottomSpace, benefitInfoContainer, deliveryDateOption, discountInfoContainer,
          guideLineFromImage, optionItemStockInfoLayout, optionItemDeliveryBadge,
          optionItemDeliveryContainer, optionItemDeliveryDescription, optionItemFinalPrice,
          optionItemFinalPriceContainer, optionItemFinalPriceDeliveryFee, optionItemFinalPriceTitle,
          optionItemFinalUnitPrice, optionItemHeaderTitle, optionItemImage,
          optionItemPddDeliveryBadge, optionItemPddDeliveryTag, optionItemRestockInfo,
          optionItemShippingFee, optionItemStockInfo, optionItemStockInfoNew, optionItemSubName,
          optionItemSubscribeContainer, optionItemUnavailableHint, optionItemUnavailableMessage,
          optionItemValueName, priceInfoBarrier, productDetailOptionItemContainer, sduiBadge,
          sduiPriceInfo, subscribeDeliveryFee, subscribeDiscount, subscribeIcon, subscribeLabel,
          subscribePrice, subscribeUnitPrice);
    }
    // Example: if all views up to option_item_image exist but option_item_pdd_delivery_badge does
    // not, id holds R.id.option_item_pdd_delivery_badge. The message then ends with a name of the
    // form package:id/option_item_pdd_delivery_badge, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
