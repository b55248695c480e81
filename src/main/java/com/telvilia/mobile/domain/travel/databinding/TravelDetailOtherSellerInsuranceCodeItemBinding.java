/*
 * Binds the travel_detail_other_seller_insurance_code_item layout, a RelativeLayout holding an
 * insurance check box. inflate builds the view and calls bind, which finds the check box by ID and
 * reuses the root as itemLayout, so getRoot and itemLayout return the same view. Only the check
 * box lookup can fail, raising a NullPointerException that names it.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelDetailOtherSellerInsuranceCodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox insuranceCheckBox;

  @NonNull
  public final RelativeLayout itemLayout;

  private TravelDetailOtherSellerInsuranceCodeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox insuranceCheckBox, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.insuranceCheckBox = insuranceCheckBox;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailOtherSellerInsuranceCodeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent's layout parameters apply. It is added to
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.travel_detail_other_seller_insurance_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDetailOtherSellerInsuranceCodeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.insurance_check_box;
      CheckBox insuranceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCheckBox == null) {
        break missingId;
      }

      // The item layout is the root itself, so no lookup or id update is needed. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      return new TravelDetailOtherSellerInsuranceCodeItemBinding((RelativeLayout) rootView,
          insuranceCheckBox, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
