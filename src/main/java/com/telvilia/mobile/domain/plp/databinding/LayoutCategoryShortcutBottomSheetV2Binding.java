/*
 * Binds the layout_category_shortcut_bottom_sheet_v2 layout, whose root must be a
 * ConstraintLayout, to fields for seven child views. The no-parent inflate forwards to the
 * three-argument inflate with null and false. That method inflates the tree, adds it to the parent
 * only on request, and passes the new root to bind. bind looks up every child by ID in declaration
 * order and throws with the resource name of the first one absent.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class LayoutCategoryShortcutBottomSheetV2Binding implements ViewBinding {
  /**
   * Assigned through a cast in bind; any other root type raises ClassCastException, but only after
   * all seven lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final ImageView closeButton;

  public final View closeButtonClickArea;

  public final Divider divider;

  public final Barrier headerAreaBarrier;

  public final RecyclerView mainCategory;

  public final RecyclerView subCategory;

  public final TextView title;

  private LayoutCategoryShortcutBottomSheetV2Binding(ConstraintLayout rootView,
      ImageView closeButton, View closeButtonClickArea, Divider divider,
      Barrier headerAreaBarrier, RecyclerView mainCategory,
      RecyclerView subCategory, TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButtonClickArea = closeButtonClickArea;
    this.divider = divider;
    this.headerAreaBarrier = headerAreaBarrier;
    this.mainCategory = mainCategory;
    this.subCategory = subCategory;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, no layout params are generated from the root's XML layout attributes, and
   * the view is not attached anywhere.
   */
  public static LayoutCategoryShortcutBottomSheetV2Binding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCategoryShortcutBottomSheetV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below attaches it, and that
    // call fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_category_shortcut_bottom_sheet_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When main_category and close_button_click_area are both absent, the message names
   * close_button_click_area, because it is looked up earlier and the block exits at the first
   * null.
   */
  public static LayoutCategoryShortcutBottomSheetV2Binding bind(View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_click_area;
      View closeButtonClickArea = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonClickArea == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_area_barrier;
      Barrier headerAreaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerAreaBarrier == null) {
        break missingId;
      }

      id = R.id.main_category;
      RecyclerView mainCategory = ViewBindings.findChildViewById(rootView, id);
      if (mainCategory == null) {
        break missingId;
      }

      id = R.id.sub_category;
      RecyclerView subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutCategoryShortcutBottomSheetV2Binding((ConstraintLayout) rootView, closeButton,
          closeButtonClickArea, divider, headerAreaBarrier, mainCategory, subCategory, title);
    }
    // getResourceName turns the ID left in id into package:type/name, e.g. a name ending in
    // id/header_area_barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
