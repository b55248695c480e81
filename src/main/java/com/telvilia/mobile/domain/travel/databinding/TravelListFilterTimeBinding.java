/*
 * Binds the travel_list_filter_time layout, a LinearLayout root with a dropdown image button and
 * two texts for the selected and not-selected time. inflate creates the tree detached from parent
 * and hands it to bind, which resolves three child IDs in order and throws naming the first
 * missing one.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelListFilterTimeBinding implements ViewBinding {
  /**
   * The only field holding the root; it is cast from the bound view when the constructor is
   * called.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton buttonDropdown;

  @NonNull
  public final TextView timeNotSelected;

  @NonNull
  public final TextView timeSelected;

  private TravelListFilterTimeBinding(@NonNull LinearLayout root,
      @NonNull ImageButton buttonDropdown, @NonNull TextView timeNotSelected,
      @NonNull TextView timeSelected) {
    this.root = root;
    this.buttonDropdown = buttonDropdown;
    this.timeNotSelected = timeNotSelected;
    this.timeSelected = timeSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TravelListFilterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.travel_list_filter_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListFilterTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_dropdown;
      ImageButton buttonDropdown = ViewBindings.findChildViewById(rootView, id);
      if (buttonDropdown == null) {
        break missingId;
      }

      id = R.id.time_not_selected;
      TextView timeNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (timeNotSelected == null) {
        break missingId;
      }

      id = R.id.time_selected;
      TextView timeSelected = ViewBindings.findChildViewById(rootView, id);
      if (timeSelected == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a missing child is
      // reported before a wrong root type.
      return new TravelListFilterTimeBinding((LinearLayout) rootView, buttonDropdown,
          timeNotSelected, timeSelected);
    }
    // Example: if time_selected is absent, the first two lookups pass, id is R.id.time_selected at
    // the break, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
