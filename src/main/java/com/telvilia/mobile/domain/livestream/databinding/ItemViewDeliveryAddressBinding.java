/*
 * Gathers four TextViews under one root: the address detail, the delivery name, the receive mobile
 * and the select view. inflate adds item_view_delivery_address into the given parent and binds
 * that parent, so the parent is the root. bind searches in field order and fails on the first
 * absent id with a NullPointerException that names it.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ItemViewDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final TextView receiveMobile;

  @NonNull
  public final TextView select;

  private ItemViewDeliveryAddressBinding(@NonNull View rootView, @NonNull TextView addressDetail,
      @NonNull TextView deliveryName, @NonNull TextView receiveMobile, @NonNull TextView select) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.deliveryName = deliveryName;
    this.receiveMobile = receiveMobile;
    this.select = select;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDeliveryAddressBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. For example, if delivery_name and select are both
    // absent, the block is left at delivery_name, and only that name appears in the message.
    int id;
    missingId: {
      id = R.id.delivery_address_detail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.receive_mobile;
      TextView receiveMobile = ViewBindings.findChildViewById(rootView, id);
      if (receiveMobile == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new ItemViewDeliveryAddressBinding(rootView, addressDetail, deliveryName,
          receiveMobile, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, before inflation, because the layout is inflated into parent
    // and parent is then used as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_view_delivery_address, parent);
    return bind(parent);
  }
}
