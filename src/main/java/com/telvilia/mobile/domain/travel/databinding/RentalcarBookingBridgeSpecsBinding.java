/*
 * Binds rentalcar_booking_bridge_specs, whose LinearLayout root doubles as the specs list. bind
 * therefore performs no ID lookups, and its only failures are a null root or a root of another
 * type.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.R;

public final class RentalcarBookingBridgeSpecsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout specsList;

  private RentalcarBookingBridgeSpecsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout specsList) {
    this.rootView = rootView;
    this.specsList = specsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalcarBookingBridgeSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rentalcar_booking_bridge_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalcarBookingBridgeSpecsBinding bind(@NonNull View rootView) {
    // Catches a null root up front; casting null would otherwise succeed and leave both fields
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // specsList is the root itself, so views added to it become direct children of getRoot().
    LinearLayout specsList = (LinearLayout) rootView;

    return new RentalcarBookingBridgeSpecsBinding((LinearLayout) rootView, specsList);
  }
}
