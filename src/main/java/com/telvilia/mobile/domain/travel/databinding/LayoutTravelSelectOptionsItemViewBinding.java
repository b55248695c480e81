/*
 * Binds layout_travel_select_options_item_view, whose root must be a RelativeLayout, to its single
 * required child, the option dropdown Button. inflate creates the tree detached, attaches it if
 * requested, and then bind looks up the child by ID.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class LayoutTravelSelectOptionsItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button optionDropdownButton;

  private LayoutTravelSelectOptionsItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button optionDropdownButton) {
    this.rootView = rootView;
    this.optionDropdownButton = optionDropdownButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelSelectOptionsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_travel_select_options_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelSelectOptionsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break path can only ever report option_dropdown_button.
    missingId: {
      id = R.id.option_dropdown_button;
      Button optionDropdownButton = ViewBindings.findChildViewById(rootView, id);
      if (optionDropdownButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new LayoutTravelSelectOptionsItemViewBinding((RelativeLayout) rootView,
          optionDropdownButton);
    }
    // getResourceName converts the integer ID into its full resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
