/*
 * Gives typed, final references to the four child views of the
 * product_detail_view_item_delivery_policy layout, using the same inflate-then-bind flow as the
 * delivery binding. inflate attaches the layout to a parent and binds that parent. bind looks up
 * each id beneath the root and returns a binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class ProductDetailViewItemDeliveryPolicyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final Tag deliveryTag;

  @NonNull
  public final TextView deliveryType;

  @NonNull
  public final TextView shippingFee;

  private ProductDetailViewItemDeliveryPolicyBinding(@NonNull View rootView,
      @NonNull TextView deliveryDate, @NonNull Tag deliveryTag, @NonNull TextView deliveryType,
      @NonNull TextView shippingFee) {
    this.rootView = rootView;
    this.deliveryDate = deliveryDate;
    this.deliveryTag = deliveryTag;
    this.deliveryType = deliveryType;
    this.shippingFee = shippingFee;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemDeliveryPolicyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_item_delivery_policy, parent);
    // The binding's root is parent itself, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ProductDetailViewItemDeliveryPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_date;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_tag;
      Tag deliveryTag = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTag == null) {
        break missingId;
      }

      id = R.id.delivery_type;
      TextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      // R.id.shipping_fee is also looked up by the delivery binding. Since the search covers only
      // rootView's descendants, the two layouts do not pick up each other's view as long as they
      // sit under different roots.
      id = R.id.shipping_fee;
      TextView shippingFee = ViewBindings.findChildViewById(rootView, id);
      if (shippingFee == null) {
        break missingId;
      }

      return new ProductDetailViewItemDeliveryPolicyBinding(rootView, deliveryDate, deliveryTag,
          deliveryType, shippingFee);
    }
    // id still holds the failed lookup, for example R.id.delivery_tag when the first id was found
    // but the second was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
