/*
 * Wraps the chip filter popup layout so callers get typed references to its nine views without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind finds each child by id, casts it to its widget type, and passes
 * them all with the root to the private constructor. A missing child stops bind with an exception
 * naming that id. Once built, the instance only holds these references and shares no other state.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.platform.member.widget.MaxHeightRecyclerView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutHorizontalChipFilterPopupWindowV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FlexboxLayout bottomFilterFoot;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ContainerButton containerButtonPositive;

  @NonNull
  public final MaxHeightRecyclerView filterRecyclerView;

  @NonNull
  public final View gradient;

  @NonNull
  public final RelativeLayout layoutGradient;

  @NonNull
  public final Divider rootDivider;

  @NonNull
  public final TextButton textButton;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private LayoutHorizontalChipFilterPopupWindowV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull FlexboxLayout bottomFilterFoot,
      @NonNull View bottomShadow, @NonNull ContainerButton containerButtonPositive,
      @NonNull MaxHeightRecyclerView filterRecyclerView, @NonNull View gradient,
      @NonNull RelativeLayout layoutGradient, @NonNull Divider rootDivider,
      @NonNull TextButton textButton) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomFilterFoot = bottomFilterFoot;
    this.bottomShadow = bottomShadow;
    this.containerButtonPositive = containerButtonPositive;
    this.filterRecyclerView = filterRecyclerView;
    this.gradient = gradient;
    this.layoutGradient = layoutGradient;
    this.rootDivider = rootDivider;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalChipFilterPopupWindowV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalChipFilterPopupWindowV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, because with true inflate would return the
    // parent instead of the new root and bind would search the wrong view. Passing parent still
    // lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.layout_horizontal_chip_filter_popup_window_v2, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalChipFilterPopupWindowV2Binding bind(@NonNull View rootView) {
    // Looks up each required direct child; "id" holds the one that was missing when the block is left.
    int id;
    // Each step stores its id before searching, so on a break id names the first view missing in
    // this order. For example, if bottom_divider is found but bottom_filter_foot is not, the
    // message names bottom_filter_foot and the seven later ids are never searched.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_filter_foot;
      // Casting null is allowed, so the null check below still catches a missing view; a found
      // view of another type throws ClassCastException here instead.
      FlexboxLayout bottomFilterFoot = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFilterFoot == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.container_button_positive;
      ContainerButton containerButtonPositive = (ContainerButton) ViewBindings.findChildViewById(rootView, id);
      if (containerButtonPositive == null) {
        break missingId;
      }

      id = R.id.filter_recycler_view;
      MaxHeightRecyclerView filterRecyclerView = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.layout_gradient;
      RelativeLayout layoutGradient = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGradient == null) {
        break missingId;
      }

      id = R.id.root_divider;
      Divider rootDivider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (rootDivider == null) {
        break missingId;
      }

      id = R.id.text_button;
      TextButton textButton = (TextButton) ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a missing child is reported
      // before a root that is not a ConstraintLayout.
      return new LayoutHorizontalChipFilterPopupWindowV2Binding((ConstraintLayout) rootView,
          bottomDivider, bottomFilterFoot, bottomShadow, containerButtonPositive,
          filterRecyclerView, gradient, layoutGradient, rootDivider, textButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
