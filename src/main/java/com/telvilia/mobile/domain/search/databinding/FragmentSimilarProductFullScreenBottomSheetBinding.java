/*
 * Holds typed references to the ten child views of the similar-product full-screen bottom sheet
 * layout, whose root is a ConstraintLayout. Callers either inflate the layout through one of the
 * two inflate overloads or pass an existing view tree to bind. Both paths end in bind, which looks
 * up each child by ID and builds the instance through the private constructor. The fields are
 * final and set once, so a binding reflects the tree it was bound to and is not refreshed if views
 * are later replaced. A missing child aborts binding with a NullPointerException that names that
 * child's resource.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class FragmentSimilarProductFullScreenBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView bottomSheetContent;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout collapsedTitleBar;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvCollapsedTitle;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from the start.
   */
  private FragmentSimilarProductFullScreenBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull RecyclerView bottomSheetContent,
      @NonNull ImageView btnClose, @NonNull LinearLayout collapsedTitleBar,
      @NonNull View dragHandle, @NonNull Barrier headerBarrier,
      @NonNull CoordinatorLayout snackBarContainer, @NonNull LinearLayout titleBar,
      @NonNull TextView tvCollapsedTitle, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bottomSheetContent = bottomSheetContent;
    this.btnClose = btnClose;
    this.collapsedTitleBar = collapsedTitleBar;
    this.dragHandle = dragHandle;
    this.headerBarrier = headerBarrier;
    this.snackBarContainer = snackBarContainer;
    this.titleBar = titleBar;
    this.tvCollapsedTitle = tvCollapsedTitle;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarProductFullScreenBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: no container layout params are applied and the root
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimilarProductFullScreenBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view. Any add happens below, so bind receives the layout's own root and
    // not parent.
    View root = inflater.inflate(R.layout.fragment_similar_product_full_screen_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarProductFullScreenBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so if both banner_container and title_bar are absent, the
    // error names banner_container. Reaching the end of the block returns a binding and skips the
    // throw that follows.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_content;
      RecyclerView bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.collapsed_title_bar;
      LinearLayout collapsedTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitleBar == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_collapsed_title;
      TextView tvCollapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsedTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // The cast expects the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children have been found.
      return new FragmentSimilarProductFullScreenBottomSheetBinding((ConstraintLayout) rootView,
          bannerContainer, bottomSheetContent, btnClose, collapsedTitleBar, dragHandle,
          headerBarrier, snackBarContainer, titleBar, tvCollapsedTitle, tvTitleBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
