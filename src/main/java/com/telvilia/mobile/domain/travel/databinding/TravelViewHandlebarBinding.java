/*
 * Binds the handlebar layout: a LinearLayout root holding a title, a benefit view, a checkout
 * button, a divider, and a quantity area with a picker and a description. Both inflate overloads
 * end in bind, which casts the root, resolves seven required children in order and throws naming
 * the first one missing. The container field is the root itself, so container and getRoot return
 * the same LinearLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.handlebar.view.TravelHandleBarBenefitView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.QuantityPicker;

public final class TravelViewHandlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind assigns it from the cast root, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TravelHandleBarBenefitView handlebarBenefitLayout;

  @NonNull
  public final ContainerButton handlebarCheckOutBtn;

  @NonNull
  public final View handlebarDivider;

  @NonNull
  public final TextView handlebarQuantityDescription;

  @NonNull
  public final RelativeLayout handlebarQuantityView;

  @NonNull
  public final QuantityPicker handlebarRdsQuantityPicker;

  @NonNull
  public final TextView handlebarTitle;

  private TravelViewHandlebarBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout container,
      @NonNull final TravelHandleBarBenefitView handlebarBenefitLayout,
      @NonNull final ContainerButton handlebarCheckOutBtn, @NonNull final View handlebarDivider,
      @NonNull final TextView handlebarQuantityDescription,
      @NonNull final RelativeLayout handlebarQuantityView,
      @NonNull final QuantityPicker handlebarRdsQuantityPicker,
      @NonNull final TextView handlebarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.handlebarBenefitLayout = handlebarBenefitLayout;
    this.handlebarCheckOutBtn = handlebarCheckOutBtn;
    this.handlebarDivider = handlebarDivider;
    this.handlebarQuantityDescription = handlebarQuantityDescription;
    this.handlebarQuantityView = handlebarQuantityView;
    this.handlebarRdsQuantityPicker = handlebarRdsQuantityPicker;
    this.handlebarTitle = handlebarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TravelViewHandlebarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-ID check can report.
      final LinearLayout container = (LinearLayout) rootView;

      // The fields carry a handlebar prefix but the searched IDs do not: handlebarBenefitLayout
      // comes from benefit_layout, handlebarTitle comes from title, and so on. Renaming an ID in
      // the layout therefore means changing the constant here, not the field.
      id = R.id.benefit_layout;
      final TravelHandleBarBenefitView handlebarBenefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (handlebarBenefitLayout == null) {
        break missingId;
      }

      id = R.id.check_out_btn;
      final ContainerButton handlebarCheckOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (handlebarCheckOutBtn == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any widget with this ID satisfies the lookup.
      id = R.id.divider;
      final View handlebarDivider = ViewBindings.findChildViewById(rootView, id);
      if (handlebarDivider == null) {
        break missingId;
      }

      id = R.id.quantity_description;
      final TextView handlebarQuantityDescription = ViewBindings.findChildViewById(rootView, id);
      if (handlebarQuantityDescription == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      final RelativeLayout handlebarQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (handlebarQuantityView == null) {
        break missingId;
      }

      id = R.id.rds_quantity_picker;
      final QuantityPicker handlebarRdsQuantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (handlebarRdsQuantityPicker == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView handlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (handlebarTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two constructor arguments refer to the
      // same view.
      return new TravelViewHandlebarBinding((LinearLayout) rootView, container,
          handlebarBenefitLayout, handlebarCheckOutBtn, handlebarDivider, handlebarQuantityDescription,
          handlebarQuantityView, handlebarRdsQuantityPicker, handlebarTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TravelViewHandlebarBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelViewHandlebarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation always passes false for attachment so that the returned view is the layout root;
    // parent, if given, only supplies layout parameters. When asked, addView below attaches the
    // root, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.travel_view_handlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
