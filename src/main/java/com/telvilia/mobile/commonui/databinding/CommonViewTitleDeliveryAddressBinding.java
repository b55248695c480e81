/*
 * Binds the delivery address title layout, under a LinearLayout root: a down arrow, a location
 * icon, a name-and-address container, a divider between receiver and address, and the address and
 * receiver texts. inflate creates the layout, attaches it to the parent only when asked, and binds
 * the new root. bind resolves the six children in order and throws, naming the first one absent.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CommonViewTitleDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ConstraintLayout containerNameAndAddress;

  /**
   * Declared as a plain View, so any view class at this id satisfies bind.
   */
  @NonNull
  public final View dividerReceiverAndAddress;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textReceiver;

  private CommonViewTitleDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDown, @NonNull ConstraintLayout containerNameAndAddress,
      @NonNull View dividerReceiverAndAddress, @NonNull ImageView iconLocation,
      @NonNull TextView textAddress, @NonNull TextView textReceiver) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.containerNameAndAddress = containerNameAndAddress;
    this.dividerReceiverAndAddress = dividerReceiverAndAddress;
    this.iconLocation = iconLocation;
    this.textAddress = textAddress;
    this.textReceiver = textReceiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewTitleDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false takes layout parameters from the parent without
    // attaching yet.
    View root = inflater.inflate(R.layout.common_view_title_delivery_address, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewTitleDeliveryAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.arrow_down;
      // Results are cast to the declared type when assigned; a mismatched view class under an id
      // throws ClassCastException instead of reaching the missing-view message.
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.container_name_and_address;
      ConstraintLayout containerNameAndAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerNameAndAddress == null) {
        break missingId;
      }

      id = R.id.divider_receiver_and_address;
      View dividerReceiverAndAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerReceiverAndAddress == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_receiver;
      TextView textReceiver = ViewBindings.findChildViewById(rootView, id);
      if (textReceiver == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root must be a LinearLayout or this
      // cast throws.
      return new CommonViewTitleDeliveryAddressBinding((LinearLayout) rootView, arrowDown,
          containerNameAndAddress, dividerReceiverAndAddress, iconLocation, textAddress,
          textReceiver);
    }
    // The id left from the failed step becomes a "package:id/name" string; for example, a missing
    // receiver text is reported with a name ending in "id/text_receiver".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
