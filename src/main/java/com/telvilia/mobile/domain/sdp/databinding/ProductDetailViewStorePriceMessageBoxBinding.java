/*
 * Binds a layout whose single required child is a MessageBox at message_box. inflate places the
 * layout's children directly into the given parent and binds that parent, so the MessageBox is
 * searched for within the parent and getRoot returns the parent. bind throws NullPointerException
 * naming message_box when that view is absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class ProductDetailViewStorePriceMessageBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageBox messageBox;

  private ProductDetailViewStorePriceMessageBoxBinding(@NonNull View rootView,
      @NonNull MessageBox messageBox) {
    this.rootView = rootView;
    this.messageBox = messageBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewStorePriceMessageBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported below.
    int id;
    missingId: {
      // If the view at message_box is not a MessageBox, the inferred cast throws
      // ClassCastException here instead of reaching the null check.
      MessageBox messageBox = ViewBindings.findChildViewById(rootView, R.id.message_box);
      if (messageBox == null) {
        id = R.id.message_box;
        break missingId;
      }

      return new ProductDetailViewStorePriceMessageBoxBinding((View) rootView, messageBox);
    }
    // Only reached through the break above, so id is always message_box here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewStorePriceMessageBoxBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not reject null at runtime, so this check does it before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent, so bind must search the parent rather than a
    // separate view.
    inflater.inflate(R.layout.product_detail_view_store_price_message_box, parent);
    return bind(parent);
  }
}
