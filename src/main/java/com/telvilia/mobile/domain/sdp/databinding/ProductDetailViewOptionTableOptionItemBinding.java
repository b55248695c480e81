/*
 * Holds typed references to the twenty-one views of one option table row: radio button and touch
 * area, item names, several price texts and price layouts, quantity and benefit areas, badge
 * groups, a delivery badge and a LegoContainerView badge. inflate adds the layout into the
 * caller's container and binds that container as the root. bind looks up each view by id in a
 * fixed order and builds the binding only when all twenty-one are present. Any missing view throws
 * with its resource name, and later views are not searched for.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * lookups succeed.
 */
public final class ProductDetailViewOptionTableOptionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout badgeContainer;

  @NonNull
  public final TextView benefitInfo;

  @NonNull
  public final FlexboxLayout benefitInfoFlexbox;

  @NonNull
  public final FlexboxLayout bottomBadgeGroup;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final TextView finalPriceTitle;

  @NonNull
  public final TextView finalUnitPrice;

  @NonNull
  public final TextView finalUnitPriceInPriceArea;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final FlexboxLayout legacyPriceLayout;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final FlexboxLayout priceWidgetLayout;

  @NonNull
  public final LinearLayout quantityContainer;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final LinearLayout radioButtonLayout;

  @NonNull
  public final LegoContainerView sduiBadge;

  @NonNull
  public final TextView subItemName;

  @NonNull
  public final FlexboxLayout topBadgeGroup;

  @NonNull
  public final View touchArea;

  private ProductDetailViewOptionTableOptionItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout badgeContainer, @NonNull TextView benefitInfo,
      @NonNull FlexboxLayout benefitInfoFlexbox, @NonNull FlexboxLayout bottomBadgeGroup,
      @NonNull View bottomDivider, @NonNull ImageView deliveryBadge, @NonNull TextView finalPrice,
      @NonNull TextView finalPriceTitle, @NonNull TextView finalUnitPrice,
      @NonNull TextView finalUnitPriceInPriceArea, @NonNull TextView itemName,
      @NonNull FlexboxLayout legacyPriceLayout, @NonNull LinearLayout priceContainer,
      @NonNull FlexboxLayout priceWidgetLayout, @NonNull LinearLayout quantityContainer,
      @NonNull RadioButton radioButton, @NonNull LinearLayout radioButtonLayout,
      @NonNull LegoContainerView sduiBadge, @NonNull TextView subItemName,
      @NonNull FlexboxLayout topBadgeGroup, @NonNull View touchArea) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.benefitInfo = benefitInfo;
    this.benefitInfoFlexbox = benefitInfoFlexbox;
    this.bottomBadgeGroup = bottomBadgeGroup;
    this.bottomDivider = bottomDivider;
    this.deliveryBadge = deliveryBadge;
    this.finalPrice = finalPrice;
    this.finalPriceTitle = finalPriceTitle;
    this.finalUnitPrice = finalUnitPrice;
    this.finalUnitPriceInPriceArea = finalUnitPriceInPriceArea;
    this.itemName = itemName;
    this.legacyPriceLayout = legacyPriceLayout;
    this.priceContainer = priceContainer;
    this.priceWidgetLayout = priceWidgetLayout;
    this.quantityContainer = quantityContainer;
    this.radioButton = radioButton;
    this.radioButtonLayout = radioButtonLayout;
    this.sduiBadge = sduiBadge;
    this.subItemName = subItemName;
    this.topBadgeGroup = topBadgeGroup;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOptionTableOptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is only a hint, so this check throws a NullPointerException that
    // names parent when null is passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the row's views to parent, so bind below searches parent for them and the binding's
    // root is parent itself.
    inflater.inflate(R.layout.product_detail_view_option_table_option_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewOptionTableOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds that lookup's id. For example, if item_name is absent, the first ten lookups succeed,
    // the eleventh returns null, and the exception names item_name.
    missingId: {
      id = R.id.badge_container;
      // findChildViewById is generic and casts to the declared type, so a view with the right id
      // but the wrong class, such as a plain LinearLayout here, throws ClassCastException rather
      // than taking the missing-id path.
      FlexboxLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.benefit_info;
      TextView benefitInfo = ViewBindings.findChildViewById(rootView, id);
      if (benefitInfo == null) {
        break missingId;
      }

      id = R.id.benefit_info_flexbox;
      FlexboxLayout benefitInfoFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (benefitInfoFlexbox == null) {
        break missingId;
      }

      id = R.id.bottom_badge_group;
      FlexboxLayout bottomBadgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomBadgeGroup == null) {
        break missingId;
      }

      // bottom_divider is read as a plain View, so any view class with this id is accepted.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.final_price_title;
      TextView finalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceTitle == null) {
        break missingId;
      }

      id = R.id.final_unit_price;
      TextView finalUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalUnitPrice == null) {
        break missingId;
      }

      id = R.id.final_unit_price_in_price_area;
      TextView finalUnitPriceInPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (finalUnitPriceInPriceArea == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.legacy_price_layout;
      FlexboxLayout legacyPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (legacyPriceLayout == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_widget_layout;
      FlexboxLayout priceWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceWidgetLayout == null) {
        break missingId;
      }

      id = R.id.quantity_container;
      LinearLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.radio_button;
      // The radio button and its layout are separate required views, so both ids must be present
      // even if only one is used.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radio_button_layout;
      LinearLayout radioButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLayout == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      // LegoContainerView is a project type; a view with the sdui_badge id must be that class or a
      // subclass for the assignment to succeed.
      LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiBadge == null) {
        break missingId;
      }

      id = R.id.sub_item_name;
      TextView subItemName = ViewBindings.findChildViewById(rootView, id);
      if (subItemName == null) {
        break missingId;
      }

      id = R.id.top_badge_group;
      FlexboxLayout topBadgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (topBadgeGroup == null) {
        break missingId;
      }

      id = R.id.touch_area;
      // touch_area is the last lookup, so it is reached only when all twenty earlier views exist.
      View touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      // The constructor takes twenty-two arguments by position, several of the same type, such as
      // TextView and FlexboxLayout. Swapping two of them compiles fine but binds the wrong views,
      // so this order must follow the constructor's parameter list exactly.
      return new ProductDetailViewOptionTableOptionItemBinding(rootView, badgeContainer, benefitInfo,
          benefitInfoFlexbox, bottomBadgeGroup, bottomDivider, deliveryBadge, finalPrice,
          finalPriceTitle, finalUnitPrice, finalUnitPriceInPriceArea, itemName, legacyPriceLayout,
          priceContainer, priceWidgetLayout, quantityContainer, radioButton, radioButtonLayout,
          sduiBadge, subItemName, topBadgeGroup, touchArea);
    }
    // Reached only through a break, so id is the first required view that findChildViewById could
    // not find. getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
