/*
 * Binds a view tree to typed fields. inflate builds the row from its layout resource and hands the
 * new root to bind, and bind looks up the single Dropdown child by ID and wraps it together with
 * the root. The root must be a ConstraintLayout, and a missing child stops construction with an
 * exception that names the absent ID.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Dropdown;

public final class ItemRecyclerFindingVehicleDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Dropdown dropdownItem;

  private ItemRecyclerFindingVehicleDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull Dropdown dropdownItem) {
    this.rootView = rootView;
    this.dropdownItem = dropdownItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerFindingVehicleDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; the explicit addView
    // below does the attaching when attachToParent is set.
    View root = inflater.inflate(R.layout.item_recycler_finding_vehicle_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFindingVehicleDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropdown_item;
      Dropdown dropdownItem = ViewBindings.findChildViewById(rootView, id);
      if (dropdownItem == null) {
        break missingId;
      }

      return new ItemRecyclerFindingVehicleDropdownBinding((ConstraintLayout) rootView,
          dropdownItem);
    }
    // Reached only when the lookup fails; id still holds the ID that was being searched, so the
    // message reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
