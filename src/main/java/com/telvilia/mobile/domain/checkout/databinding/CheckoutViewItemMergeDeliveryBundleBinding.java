/*
 * Binds the checkout_view_item_merge_delivery_bundle layout. Its content is inflated into a
 * required parent, and that parent is used as the root. The binding exposes thirteen required
 * children: a header with icon, title and tooltip; three plain divider views; a radio group and
 * its container; two item-info views; and a horizontally scrolling container of sub-icons. inflate
 * attaches the content and then calls bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * resolve.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.MergeDeliveryBundleItemInfoView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.RluxMergeDeliveryBundleItemInfoView;
import com.telvilia.mobile.rds.parts.RadioGroup;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class CheckoutViewItemMergeDeliveryBundleBinding implements ViewBinding {
  /**
   * This is the object bind was given, which after inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView icon;

  /**
   * Both itemInfo and rluxItemInfo must be present in the tree for bind to succeed, even though
   * they are separate widget classes.
   */
  @NonNull
  public final MergeDeliveryBundleItemInfoView itemInfo;

  @NonNull
  public final View radioDivider;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout radioGroupContainer;

  @NonNull
  public final RluxMergeDeliveryBundleItemInfoView rluxItemInfo;

  @NonNull
  public final View subDivider;

  @NonNull
  public final LinearLayout subIconsContainer;

  @NonNull
  public final HorizontalScrollView subIconsParent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TooltipV2 tooltip;

  private CheckoutViewItemMergeDeliveryBundleBinding(@NonNull View rootView,
      @NonNull View divider, @NonNull LinearLayout header, @NonNull ImageView icon,
      @NonNull MergeDeliveryBundleItemInfoView itemInfo, @NonNull View radioDivider,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout radioGroupContainer,
      @NonNull RluxMergeDeliveryBundleItemInfoView rluxItemInfo, @NonNull View subDivider,
      @NonNull LinearLayout subIconsContainer, @NonNull HorizontalScrollView subIconsParent,
      @NonNull TextView title, @NonNull TooltipV2 tooltip) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.icon = icon;
    this.itemInfo = itemInfo;
    this.radioDivider = radioDivider;
    this.radioGroup = radioGroup;
    this.radioGroupContainer = radioGroupContainer;
    this.rluxItemInfo = rluxItemInfo;
    this.subDivider = subDivider;
    this.subIconsContainer = subIconsContainer;
    this.subIconsParent = subIconsParent;
    this.title = title;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemMergeDeliveryBundleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is inflated into parent before binding, so every lookup below searches under
    // that parent. The null check above ensures parent is non-null before this runs.
    inflater.inflate(R.layout.checkout_view_item_merge_delivery_bundle, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewItemMergeDeliveryBundleBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in declaration order, each setting id first. For example, if
    // radio_group is found but radio_group_container and tooltip are absent, the block breaks at
    // radio_group_container, and tooltip is never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_info;
      MergeDeliveryBundleItemInfoView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.radio_divider;
      View radioDivider = ViewBindings.findChildViewById(rootView, id);
      if (radioDivider == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_group_container;
      LinearLayout radioGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupContainer == null) {
        break missingId;
      }

      id = R.id.rlux_item_info;
      RluxMergeDeliveryBundleItemInfoView rluxItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (rluxItemInfo == null) {
        break missingId;
      }

      id = R.id.sub_divider;
      View subDivider = ViewBindings.findChildViewById(rootView, id);
      if (subDivider == null) {
        break missingId;
      }

      id = R.id.sub_icons_container;
      LinearLayout subIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subIconsContainer == null) {
        break missingId;
      }

      id = R.id.sub_icons_parent;
      HorizontalScrollView subIconsParent = ViewBindings.findChildViewById(rootView, id);
      if (subIconsParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TooltipV2 tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // No cast is needed here because the root is kept as a plain View, so any root type is
      // accepted.
      return new CheckoutViewItemMergeDeliveryBundleBinding(rootView, divider, header, icon,
          itemInfo, radioDivider, radioGroup, radioGroupContainer, rluxItemInfo, subDivider,
          subIconsContainer, subIconsParent, title, tooltip);
    }
    // getResourceName converts the id left by the failing step into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
