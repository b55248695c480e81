/*
 * Holds typed references to the twelve children of the vehicle search form. These are a header,
 * owner and vehicle number inputs with their error messages, a common error message, a find
 * button, a find-from-model title and button, a disclaimer, a divider and a barrier. inflate
 * attaches the layout to a caller's parent and passes that parent to bind, which looks up each
 * child by id and builds the holder only if every one is found. The parent is therefore what
 * getRoot returns. Every field is final and set once, so the holder never changes which views it
 * points to.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class CommonViewFindingVehicleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView commonErrorMessage;

  @NonNull
  public final TextView disclaimerView;

  @NonNull
  public final Divider divider;

  /**
   * A ConstraintLayout Barrier rather than a visible widget. It is still required, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier errorMessageGuideline;

  @NonNull
  public final ContainerButton findButton;

  @NonNull
  public final TextButton findFromVehicleModelButton;

  @NonNull
  public final TextView findFromVehicleModelTitle;

  @NonNull
  public final HeaderUnit headerView;

  /**
   * An EditText paired by name with ownerInputErrorMessage. The binding only holds both references
   * and does not link them.
   */
  @NonNull
  public final EditText ownerInput;

  @NonNull
  public final TextView ownerInputErrorMessage;

  @NonNull
  public final EditText vehicleNumberInput;

  @NonNull
  public final TextView vehicleNumberInputErrorMessage;

  /**
   * Private. The twelve view arguments come from bind, in the same order in which the lookups run.
   */
  private CommonViewFindingVehicleViewBinding(@NonNull View rootView,
      @NonNull TextView commonErrorMessage, @NonNull TextView disclaimerView,
      @NonNull Divider divider, @NonNull Barrier errorMessageGuideline,
      @NonNull ContainerButton findButton, @NonNull TextButton findFromVehicleModelButton,
      @NonNull TextView findFromVehicleModelTitle, @NonNull HeaderUnit headerView,
      @NonNull EditText ownerInput, @NonNull TextView ownerInputErrorMessage,
      @NonNull EditText vehicleNumberInput, @NonNull TextView vehicleNumberInputErrorMessage) {
    this.rootView = rootView;
    this.commonErrorMessage = commonErrorMessage;
    this.disclaimerView = disclaimerView;
    this.divider = divider;
    this.errorMessageGuideline = errorMessageGuideline;
    this.findButton = findButton;
    this.findFromVehicleModelButton = findFromVehicleModelButton;
    this.findFromVehicleModelTitle = findFromVehicleModelTitle;
    this.headerView = headerView;
    this.ownerInput = ownerInput;
    this.ownerInputErrorMessage = ownerInputErrorMessage;
    this.vehicleNumberInput = vehicleNumberInput;
    this.vehicleNumberInputErrorMessage = vehicleNumberInputErrorMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFindingVehicleViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The twelve lookups run in the order written, and a break leaves id at the failing one. For
    // example, with owner_input and vehicle_number_input both absent, the message names
    // owner_input.
    missingId: {
      id = R.id.common_error_message;
      TextView commonErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorMessage == null) {
        break missingId;
      }

      id = R.id.disclaimer_view;
      TextView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_message_guideline;
      // Barrier is a View subclass, so the same child lookup finds it like any other widget.
      Barrier errorMessageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageGuideline == null) {
        break missingId;
      }

      id = R.id.find_button;
      ContainerButton findButton = ViewBindings.findChildViewById(rootView, id);
      if (findButton == null) {
        break missingId;
      }

      id = R.id.find_from_vehicle_model_button;
      TextButton findFromVehicleModelButton = ViewBindings.findChildViewById(rootView, id);
      if (findFromVehicleModelButton == null) {
        break missingId;
      }

      id = R.id.find_from_vehicle_model_title;
      TextView findFromVehicleModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (findFromVehicleModelTitle == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderUnit headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.owner_input;
      EditText ownerInput = ViewBindings.findChildViewById(rootView, id);
      if (ownerInput == null) {
        break missingId;
      }

      id = R.id.owner_input_error_message;
      TextView ownerInputErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownerInputErrorMessage == null) {
        break missingId;
      }

      id = R.id.vehicle_number_input;
      EditText vehicleNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberInput == null) {
        break missingId;
      }

      id = R.id.vehicle_number_input_error_message;
      TextView vehicleNumberInputErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberInputErrorMessage == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass, so every field of the new holder is non-null.
      return new CommonViewFindingVehicleViewBinding(rootView, commonErrorMessage, disclaimerView,
          divider, errorMessageGuideline, findButton, findFromVehicleModelButton,
          findFromVehicleModelTitle, headerView, ownerInput, ownerInputErrorMessage,
          vehicleNumberInput, vehicleNumberInputErrorMessage);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonViewFindingVehicleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent here, and the returned view is ignored. bind(parent) then
    // searches beneath parent, so parent becomes the root.
    inflater.inflate(R.layout.common_view_finding_vehicle_view, parent);
    return CommonViewFindingVehicleViewBinding.bind(parent);
  }
}
