/*
 * Binds the two views of a layout that is inflated directly into a caller's parent group. inflate
 * adds the layout's content to the parent and then passes the parent to bind, so the binding's
 * root is that parent, not a view created from the layout. bind finds the divider, then the
 * message box, by id, and builds the binding only when both exist; otherwise it throws, naming the
 * first id not found.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.MessageBox;

import java.util.Objects;

public final class SdpIncFindingVehicleFitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final MessageBox messageBox;

  private SdpIncFindingVehicleFitBinding(@NonNull View rootView, @NonNull Divider divider,
      @NonNull MessageBox messageBox) {
    this.rootView = rootView;
    this.divider = divider;
    this.messageBox = messageBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpIncFindingVehicleFitBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      Divider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.message_box;
      MessageBox messageBox = rootView.findViewById(id);
      if (messageBox == null) {
        break missingId;
      }

      return new SdpIncFindingVehicleFitBinding(rootView, divider, messageBox);
    }
    // Reached only through a break, with id still holding the failed lookup; if both views are
    // absent the message names divider, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SdpIncFindingVehicleFitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added to it and it becomes the root that bind
    // searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sdp_inc_finding_vehicle_fit, parent);
    return bind(parent);
  }
}
