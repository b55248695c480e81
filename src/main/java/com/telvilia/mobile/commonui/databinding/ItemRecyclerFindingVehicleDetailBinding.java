/*
 * Binds the item_recycler_finding_vehicle_detail layout, a ConstraintLayout holding an ImageView
 * and a TextView. inflate creates the tree and hands its root to bind. bind finds both children by
 * id and, if either is missing, throws a NullPointerException naming the first absent id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ItemRecyclerFindingVehicleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedIconView;

  @NonNull
  public final TextView textView;

  private ItemRecyclerFindingVehicleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedIconView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkedIconView = checkedIconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerFindingVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root and
    // not parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_recycler_finding_vehicle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFindingVehicleDetailBinding bind(@NonNull View rootView) {
    int id;
    // checked_icon_view is searched first, so when both children are missing the message names it
    // rather than text_view.
    missingId: {
      id = R.id.checked_icon_view;
      ImageView checkedIconView = ViewBindings.findChildViewById(rootView, id);
      if (checkedIconView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a root of another class
      // surfaces as a ClassCastException.
      return new ItemRecyclerFindingVehicleDetailBinding((ConstraintLayout) rootView,
          checkedIconView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
