/*
 * Binds the larger wow delivery option layout, giving typed access to thirteen views: title,
 * description, fee, countdown, badge and refresh controls, plus a bottom button and two flexbox
 * containers. inflate attaches the layout to a parent and binds that parent, while bind works on
 * any view that already holds the layout. bind resolves the views one by one in a fixed sequence
 * beneath the root and throws on the first missing id. Because of this, every returned binding has
 * all thirteen fields non-null, and callers need no null checks.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemWowDeliveryOptionBinding implements ViewBinding {
  /**
   * The view getRoot returns. When the binding was made by inflate, this is the caller's parent
   * rather than a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton bottomButton;

  @NonNull
  public final ImageView cutoffLeftIcon;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final FlexboxLayout deliveryBadgeFlexbox;

  @NonNull
  public final TextView deliveryDescription;

  @NonNull
  public final FlexboxLayout deliveryInfoContainer;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView flexLayoutDeliveryDescription;

  @NonNull
  public final ImageView flexLayoutRefreshButton;

  @NonNull
  public final TextView flexLayoutShippingFee;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final TextView shippingCountdown;

  @NonNull
  public final TextView shippingFee;

  /**
   * Private, so bind is the only caller. It runs only after all thirteen lookups have returned
   * non-null views.
   */
  private ProductDetailViewItemWowDeliveryOptionBinding(@NonNull View rootView,
      @NonNull ContainerButton bottomButton, @NonNull ImageView cutoffLeftIcon,
      @NonNull ImageView deliveryBadge, @NonNull FlexboxLayout deliveryBadgeFlexbox,
      @NonNull TextView deliveryDescription, @NonNull FlexboxLayout deliveryInfoContainer,
      @NonNull TextView deliveryTitle, @NonNull TextView flexLayoutDeliveryDescription,
      @NonNull ImageView flexLayoutRefreshButton, @NonNull TextView flexLayoutShippingFee,
      @NonNull ImageView refreshButton, @NonNull TextView shippingCountdown,
      @NonNull TextView shippingFee) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.cutoffLeftIcon = cutoffLeftIcon;
    this.deliveryBadge = deliveryBadge;
    this.deliveryBadgeFlexbox = deliveryBadgeFlexbox;
    this.deliveryDescription = deliveryDescription;
    this.deliveryInfoContainer = deliveryInfoContainer;
    this.deliveryTitle = deliveryTitle;
    this.flexLayoutDeliveryDescription = flexLayoutDeliveryDescription;
    this.flexLayoutRefreshButton = flexLayoutRefreshButton;
    this.flexLayoutShippingFee = flexLayoutShippingFee;
    this.refreshButton = refreshButton;
    this.shippingCountdown = shippingCountdown;
    this.shippingFee = shippingFee;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemWowDeliveryOptionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation does nothing at run time, so this explicit check makes a null parent
    // fail with a clear name instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the inflated views to it, so the
    // binding's root and search scope are the parent itself.
    inflater.inflate(R.layout.product_detail_view_item_wow_delivery_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemWowDeliveryOptionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Each step stores the id before looking it up, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.bottom_button;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view with this id but a different class fails with a cast error rather than the
      // missing-view message below.
      ContainerButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.cutoff_left_icon;
      ImageView cutoffLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (cutoffLeftIcon == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.delivery_badge_flexbox;
      FlexboxLayout deliveryBadgeFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadgeFlexbox == null) {
        break missingId;
      }

      id = R.id.delivery_description;
      TextView deliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescription == null) {
        break missingId;
      }

      id = R.id.delivery_info_container;
      FlexboxLayout deliveryInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoContainer == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      // The flex_layout_ views are looked up separately from the plain delivery_description,
      // refresh_button and shipping_fee views, and every one of them is required, so the layout
      // must contain both sets.
      id = R.id.flex_layout_delivery_description;
      TextView flexLayoutDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (flexLayoutDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.flex_layout_refresh_button;
      ImageView flexLayoutRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (flexLayoutRefreshButton == null) {
        break missingId;
      }

      id = R.id.flex_layout_shipping_fee;
      TextView flexLayoutShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (flexLayoutShippingFee == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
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

      // Reached only when all thirteen lookups succeeded. Argument order must match the
      // constructor's parameter order, since several neighbours share a type and a swap would
      // still compile.
      return new ProductDetailViewItemWowDeliveryOptionBinding(rootView, bottomButton,
          cutoffLeftIcon, deliveryBadge, deliveryBadgeFlexbox, deliveryDescription,
          deliveryInfoContainer, deliveryTitle, flexLayoutDeliveryDescription,
          flexLayoutRefreshButton, flexLayoutShippingFee, refreshButton, shippingCountdown,
          shippingFee);
    }
    // If more than one view is missing, only the earliest in the sequence is reported. For
    // example, with cutoff_left_icon and delivery_title both absent, the message names
    // cutoff_left_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
