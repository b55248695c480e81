/*
 * Wraps the wow delivery option banner layout so callers reach its five views through typed fields
 * instead of repeated id lookups. A binding comes from inflate, which adds the layout to a given
 * parent and then binds that parent, or from bind on a view that already contains the layout. bind
 * looks up each required view beneath the root in a fixed order and stops at the first one
 * missing, so any binding it returns has every field set.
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
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ProductDetailViewItemWowDeliveryOptionBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate this is the parent itself, because the inflated views are
   * attached to it rather than returned as a new root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton benefitLabel;

  @NonNull
  public final ConstraintLayout deliveryOptionBannerLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView shippingCountdownFinish;

  /**
   * Private, so bind is the only way to build one, and bind only calls it once all five lookups
   * have succeeded.
   */
  private ProductDetailViewItemWowDeliveryOptionBannerBinding(@NonNull View rootView,
      @NonNull ContainerButton benefitLabel, @NonNull ConstraintLayout deliveryOptionBannerLayout,
      @NonNull TextView description, @NonNull ImageView image,
      @NonNull TextView shippingCountdownFinish) {
    this.rootView = rootView;
    this.benefitLabel = benefitLabel;
    this.deliveryOptionBannerLayout = deliveryOptionBannerLayout;
    this.description = description;
    this.image = image;
    this.shippingCountdownFinish = shippingCountdownFinish;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemWowDeliveryOptionBannerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // with its name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why parent is what bind
    // searches next.
    inflater.inflate(R.layout.product_detail_view_item_wow_delivery_option_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemWowDeliveryOptionBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.benefit_label;
      ContainerButton benefitLabel = ViewBindings.findChildViewById(rootView, id);
      if (benefitLabel == null) {
        break missingId;
      }

      id = R.id.delivery_option_banner_layout;
      ConstraintLayout deliveryOptionBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionBannerLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shipping_countdown_finish;
      TextView shippingCountdownFinish = ViewBindings.findChildViewById(rootView, id);
      if (shippingCountdownFinish == null) {
        break missingId;
      }

      return new ProductDetailViewItemWowDeliveryOptionBannerBinding(rootView, benefitLabel,
          deliveryOptionBannerLayout, description, image, shippingCountdownFinish);
    }
    // Only the first gap is reported. For example, if description is absent, the first two lookups
    // succeed, id holds R.id.description, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
