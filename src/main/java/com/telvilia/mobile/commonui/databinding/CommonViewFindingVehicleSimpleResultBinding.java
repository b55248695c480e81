/*
 * Holds typed references to the divider, the reset button and the tire info title of the simple
 * vehicle result layout. inflate places the layout inside a caller's parent and calls bind on that
 * parent. bind looks up the three children by id and throws a NullPointerException naming the
 * first one it cannot find. The parent becomes the root returned by getRoot.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.TextButton;

public final class CommonViewFindingVehicleSimpleResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from the divider_view id rather than an id that matches the field name.
   */
  @NonNull
  public final Divider divider;

  /**
   * Looked up by reset_view, the same id the full result layout uses for its reset button.
   */
  @NonNull
  public final TextButton resetButton;

  @NonNull
  public final TextView tireInfoTitle;

  private CommonViewFindingVehicleSimpleResultBinding(@NonNull View rootView,
      @NonNull Divider divider, @NonNull TextButton resetButton,
      @NonNull TextView tireInfoTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.resetButton = resetButton;
    this.tireInfoTitle = tireInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFindingVehicleSimpleResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Leaving this block by break means a lookup failed, and id holds the id that failed.
    missingId: {
      id = R.id.divider_view;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.reset_view;
      TextButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.tire_info_title;
      TextView tireInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tireInfoTitle == null) {
        break missingId;
      }

      return new CommonViewFindingVehicleSimpleResultBinding(rootView, divider, resetButton,
          tireInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonViewFindingVehicleSimpleResultBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_view_finding_vehicle_simple_result, parent);
    return CommonViewFindingVehicleSimpleResultBinding.bind(parent);
  }
}
