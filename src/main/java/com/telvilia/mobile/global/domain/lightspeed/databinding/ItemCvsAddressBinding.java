/*
 * Binds a store address row, exposing its name, address, distance text, divider, layout barrier
 * and radio button. inflate() builds the row from its layout resource, and bind() then looks up
 * each of the six views under the ConstraintLayout root. Lookups run in a fixed order, and the
 * first view not found stops binding with an exception that names its resource ID. A successful
 * bind fills every field, and those fields never change afterwards.
 */
package com.telvilia.mobile.global.domain.lightspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.global.domain.lightspeed.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;

public final class ItemCvsAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Barrier is a layout helper placed at the edge of the views it references.
   * It is exposed here like any other view but draws nothing itself.
   */
  @NonNull
  public final Barrier horizontalBarrier;

  @NonNull
  public final TextView placeNameView;

  @NonNull
  public final RdsRadioButtonV2 radioButton;

  /**
   * Private, with three TextView parameters in a row. The order used in bind() is what keeps
   * addressView, distance and placeNameView from being swapped.
   */
  private ItemCvsAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressView,
      @NonNull TextView distance, @NonNull View divider, @NonNull Barrier horizontalBarrier,
      @NonNull TextView placeNameView, @NonNull RdsRadioButtonV2 radioButton) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.distance = distance;
    this.divider = divider;
    this.horizontalBarrier = horizontalBarrier;
    this.placeNameView = placeNameView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the row only when attachToParent is true. For
    // example, an adapter passing its RecyclerView with false receives a detached row that the
    // RecyclerView attaches later.
    View root = inflater.inflate(R.layout.item_cvs_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvsAddressBinding bind(@NonNull View rootView) {
    // Set before each lookup. If distance and divider are both absent, the loop breaks at
    // distance, so the message names distance.
    int id;
    missingId: {
      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.horizontal_barrier;
      // Barrier is a View subclass, so the same child lookup finds it by ID.
      Barrier horizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarrier == null) {
        break missingId;
      }

      id = R.id.placeNameView;
      TextView placeNameView = ViewBindings.findChildViewById(rootView, id);
      if (placeNameView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is not a ConstraintLayout fails here
      // with ClassCastException rather than a missing-ID error.
      return new ItemCvsAddressBinding((ConstraintLayout) rootView, addressView, distance, divider,
          horizontalBarrier, placeNameView, radioButton);
    }
    // Reached only through a break, and at that point id holds the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
