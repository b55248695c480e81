/*
 * Binds the third wow delivery option layout, exposing eight views. Compared with the other wow
 * delivery option binding here, it has no bottom button, title or flex_layout_ copies, and it adds
 * cashback and wow option flexbox containers. inflate attaches the layout to a parent and then
 * binds that parent; bind searches beneath any root that already holds the layout. The lookups run
 * in a fixed order and stop at the first missing id, so a returned binding never has a null field.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemWowDeliveryOptionV3Binding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate this is the caller's parent, because the two-argument
   * inflate attaches the views to it instead of returning a new root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout cashbackFlexbox;

  @NonNull
  public final ImageView cutoffLeftIcon;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView deliveryDescription;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final TextView shippingCountdown;

  @NonNull
  public final TextView shippingFee;

  @NonNull
  public final FlexboxLayout wowOptionFlexbox;

  /**
   * Private, so bind is the only caller, and bind calls it only after all eight views have been
   * found.
   */
  private ProductDetailViewItemWowDeliveryOptionV3Binding(@NonNull View rootView,
      @NonNull FlexboxLayout cashbackFlexbox, @NonNull ImageView cutoffLeftIcon,
      @NonNull ImageView deliveryBadge, @NonNull TextView deliveryDescription,
      @NonNull ImageView refreshButton, @NonNull TextView shippingCountdown,
      @NonNull TextView shippingFee, @NonNull FlexboxLayout wowOptionFlexbox) {
    this.rootView = rootView;
    this.cashbackFlexbox = cashbackFlexbox;
    this.cutoffLeftIcon = cutoffLeftIcon;
    this.deliveryBadge = deliveryBadge;
    this.deliveryDescription = deliveryDescription;
    this.refreshButton = refreshButton;
    this.shippingCountdown = shippingCountdown;
    this.shippingFee = shippingFee;
    this.wowOptionFlexbox = wowOptionFlexbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemWowDeliveryOptionV3Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, hence this explicit guard that fails
    // before inflation with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_item_wow_delivery_option_v3, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemWowDeliveryOptionV3Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Each step records its id before searching, so breaking out leaves the id of the first view
    // not found.
    missingId: {
      id = R.id.cashback_flexbox;
      // The generic lookup is cast to FlexboxLayout on assignment. A view with this id but of
      // another class raises a cast error rather than the missing-view message.
      FlexboxLayout cashbackFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (cashbackFlexbox == null) {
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

      id = R.id.delivery_description;
      TextView deliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescription == null) {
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

      id = R.id.wow_option_flexbox;
      FlexboxLayout wowOptionFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (wowOptionFlexbox == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The arguments must follow the constructor's
      // parameter order, because several neighbours share a type and a swap would compile
      // unnoticed.
      return new ProductDetailViewItemWowDeliveryOptionV3Binding(rootView, cashbackFlexbox,
          cutoffLeftIcon, deliveryBadge, deliveryDescription, refreshButton, shippingCountdown,
          shippingFee, wowOptionFlexbox);
    }
    // For example, if only wow_option_flexbox is absent, the first seven lookups succeed and the
    // message names wow_option_flexbox's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
