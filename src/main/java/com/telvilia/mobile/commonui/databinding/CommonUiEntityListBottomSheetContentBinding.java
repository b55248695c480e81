/*
 * Binds the views of an entity-list bottom sheet: an anchor product widget, the list's
 * RecyclerView, an error layout with main and sub messages, and a progress bar. inflate creates
 * the layout as its own tree, attaches it to parent only when asked, and binds to that tree, so
 * the root is the layout's ConstraintLayout. bind fetches six children in a fixed order and either
 * returns a binding or throws an exception naming the first missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.AnchorProductWidgetView;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;

public final class CommonUiEntityListBottomSheetContentBinding implements ViewBinding {
  /**
   * The layout's own root, not the parent passed to inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnchorProductWidgetView anchorProductWidget;

  @NonNull
  public final RecyclerView entityListRecyclerView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final TextView errorSubMessageTextView;

  @NonNull
  public final CoupangProgressBar progressView;

  private CommonUiEntityListBottomSheetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnchorProductWidgetView anchorProductWidget,
      @NonNull RecyclerView entityListRecyclerView, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorMessageTextView, @NonNull TextView errorSubMessageTextView,
      @NonNull CoupangProgressBar progressView) {
    this.rootView = rootView;
    this.anchorProductWidget = anchorProductWidget;
    this.entityListRecyclerView = entityListRecyclerView;
    this.errorLayout = errorLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.errorSubMessageTextView = errorSubMessageTextView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUiEntityListBottomSheetContentBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout params, so the returned view is the
    // layout's root and not parent.
    View root = inflater.inflate(R.layout.common_ui_entity_list_bottom_sheet_content, parent, false);
    // Attaching is optional; when attachToParent is true, parent must be non-null because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUiEntityListBottomSheetContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so whichever lookup fails leaves its id here for the
    // error message below.
    missingId: {
      // The lookup order sets which id is reported: with both anchor_widget and progress_view
      // absent, the exception names anchor_widget because it is checked first.
      id = R.id.anchor_widget;
      AnchorProductWidgetView anchorProductWidget = ViewBindings.findChildViewById(rootView, id);
      if (anchorProductWidget == null) {
        break missingId;
      }

      id = R.id.entity_list_recycler_view;
      RecyclerView entityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (entityListRecyclerView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.error_sub_message;
      TextView errorSubMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorSubMessageTextView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CoupangProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // All six children were found; the cast then needs the root to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new CommonUiEntityListBottomSheetContentBinding((ConstraintLayout) rootView,
          anchorProductWidget, entityListRecyclerView, errorLayout, errorMessageTextView,
          errorSubMessageTextView, progressView);
    }
    // getResourceName turns the failing id into its full resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
