/*
 * View binding that finds the delivery-fee TextView inside a given root and holds both. bind fails
 * fast with the missing ID's resource name, and inflate adds the layout straight into a parent,
 * which then serves as the root.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;

import java.util.Objects;

public final class AdvertisingBtcAddToCartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView deliveryFeeDesc;

  private AdvertisingBtcAddToCartBinding(@NonNull View rootView,
      @NonNull TextView deliveryFeeDesc) {
    this.rootView = rootView;
    this.deliveryFeeDesc = deliveryFeeDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingBtcAddToCartBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, and the code below turns
    // it into a readable resource name.
    missingId: {
      id = R.id.delivery_fee_desc;
      TextView deliveryFeeDesc = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeDesc == null) {
        break missingId;
      }

      return new AdvertisingBtcAddToCartBinding(rootView, deliveryFeeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdvertisingBtcAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this attaches the inflated views to parent, so parent, not a new
    // view, is bound and becomes the root.
    inflater.inflate(R.layout.advertising_btc_add_to_cart, parent);
    return bind(parent);
  }
}
