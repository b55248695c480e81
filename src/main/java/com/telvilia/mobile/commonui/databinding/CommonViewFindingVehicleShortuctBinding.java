/*
 * Holds typed references to the input view, the result view and the two dividers of the vehicle
 * shortcut layout. inflate merges the layout into a given parent and passes that parent to bind.
 * bind looks up bottom_divider, input_view, result_view and top_divider in that order, and builds
 * the holder only when all four exist. The parent therefore serves as the root that getRoot
 * returns.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.findingvehicle.FindingVehicleInputView;
import com.telvilia.mobile.commonui.filter.findingvehicle.FindingVehicleResultView;
import com.telvilia.mobile.rds.parts.Divider;

public final class CommonViewFindingVehicleShortuctBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final FindingVehicleInputView inputView;

  @NonNull
  public final FindingVehicleResultView resultView;

  @NonNull
  public final Divider topDivider;

  private CommonViewFindingVehicleShortuctBinding(@NonNull View rootView,
      @NonNull Divider bottomDivider, @NonNull FindingVehicleInputView inputView,
      @NonNull FindingVehicleResultView resultView, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.inputView = inputView;
    this.resultView = resultView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFindingVehicleShortuctBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup leaves id at the id just tried and jumps past the return to the error path.
    // For example, with both input_view and top_divider absent, the message names input_view,
    // because it is checked first.
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.input_view;
      FindingVehicleInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.result_view;
      FindingVehicleResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new CommonViewFindingVehicleShortuctBinding(rootView, bottomDivider, inputView,
          resultView, topDivider);
    }
    // Converts the failing numeric id into its resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonViewFindingVehicleShortuctBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and ignores the returned view. bind(parent) then finds
    // the children beneath parent.
    inflater.inflate(R.layout.common_view_finding_vehicle_shortuct, parent);
    return CommonViewFindingVehicleShortuctBinding.bind(parent);
  }
}
