/*
 * Holds typed references to the twelve views of the option-comparison list item layout, so callers
 * reach each view through a field instead of a lookup. inflate adds the layout's views directly
 * into the given parent and then hands that parent to bind, so the parent becomes the root that
 * getRoot returns. bind looks up every required child by id in a fixed order. It either builds the
 * object with all of them or throws an exception naming the first id it could not find. All fields
 * are final and set once in the private constructor, so a binding never changes which views it
 * points at.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemOptionComparisonListBinding implements ViewBinding {
  /**
   * This is whatever view was given to bind. When the binding comes from inflate, it is the
   * caller's parent container, because the layout's views are added into that parent rather than
   * kept under a root of their own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View contentBackground;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View optionBorder;

  @NonNull
  public final TextView price;

  @NonNull
  public final FlexboxLayout priceContainer;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unitPrice;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ProductDetailViewItemOptionComparisonListBinding(@NonNull View rootView,
      @NonNull View contentBackground, @NonNull ImageView deliveryBadge, @NonNull View divider,
      @NonNull ImageView image, @NonNull View optionBorder, @NonNull TextView price,
      @NonNull FlexboxLayout priceContainer, @NonNull TextView priceTitle, @NonNull Space space,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.contentBackground = contentBackground;
    this.deliveryBadge = deliveryBadge;
    this.divider = divider;
    this.image = image;
    this.optionBorder = optionBorder;
    this.price = price;
    this.priceContainer = priceContainer;
    this.priceTitle = priceTitle;
    this.space = space;
    this.subTitle = subTitle;
    this.title = title;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemOptionComparisonListBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, two-argument inflate attaches the inflated views to parent. bind
    // then searches everything parent contains, not only the views just added.
    inflater.inflate(R.layout.product_detail_view_item_option_comparison_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemOptionComparisonListBinding bind(
      @NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives a break and tells
    // which lookup failed.
    int id;
    // Each break skips the return and jumps to the throw below. Lookups run in field order, so if
    // several views are missing, only the first is reported.
    missingId: {
      id = R.id.content_background;
      // findChildViewById searches the descendants of rootView, and its result type is inferred
      // from the variable. A view with this id but a different class therefore raises
      // ClassCastException here instead of taking the missing-id path.
      View contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.option_border;
      View optionBorder = ViewBindings.findChildViewById(rootView, id);
      if (optionBorder == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_container;
      FlexboxLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      return new ProductDetailViewItemOptionComparisonListBinding(rootView, contentBackground,
          deliveryBadge, divider, image, optionBorder, price, priceContainer, priceTitle, space,
          subTitle, title, unitPrice);
    }
    // Example: if content_background is found but delivery_badge is not, id still holds
    // R.id.delivery_badge. getResourceName turns it into a name of the form
    // package:id/delivery_badge, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every binding that is returned has all twelve view
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
