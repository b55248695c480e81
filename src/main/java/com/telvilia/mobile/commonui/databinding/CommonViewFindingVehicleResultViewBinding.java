/*
 * Holds typed references to the five child views of the vehicle result layout, so callers can
 * reach them without repeated lookups. inflate adds the layout to a caller's parent and then hands
 * that parent to bind. bind looks up each child by id and builds the holder only when all of them
 * are found, so the parent becomes the root returned by getRoot.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class CommonViewFindingVehicleResultViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from the reset_view id, not an id that matches the field name. A layout edit must keep
   * that id, or the lookup in bind fails.
   */
  @NonNull
  public final TextButton resetButton;

  @NonNull
  public final TextView tireSizeInfo;

  @NonNull
  public final TextView tireSizeTitle;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleModelInfo;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private CommonViewFindingVehicleResultViewBinding(@NonNull View rootView,
      @NonNull TextButton resetButton, @NonNull TextView tireSizeInfo,
      @NonNull TextView tireSizeTitle, @NonNull ImageView vehicleImage,
      @NonNull TextView vehicleModelInfo) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.tireSizeInfo = tireSizeInfo;
    this.tireSizeTitle = tireSizeTitle;
    this.vehicleImage = vehicleImage;
    this.vehicleModelInfo = vehicleModelInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFindingVehicleResultViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried. The return
    // inside is reached only when all five lookups succeed.
    missingId: {
      id = R.id.reset_view;
      TextButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.tire_size_info;
      TextView tireSizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeInfo == null) {
        break missingId;
      }

      id = R.id.tire_size_title;
      TextView tireSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tireSizeTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_image;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicle_model_info;
      TextView vehicleModelInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelInfo == null) {
        break missingId;
      }

      return new CommonViewFindingVehicleResultViewBinding(rootView, resetButton, tireSizeInfo,
          tireSizeTitle, vehicleImage, vehicleModelInfo);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonViewFindingVehicleResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is dropped.
    // bind then searches parent, so getRoot later returns parent itself.
    inflater.inflate(R.layout.common_view_finding_vehicle_result_view, parent);
    return CommonViewFindingVehicleResultViewBinding.bind(parent);
  }
}
