/*
 * Gives typed access to the filter bottom sheet content: a tab bar, a loading container with a
 * progress bar, an empty view and a filter list. inflate builds the tree from the layout resource
 * and passes its root to bind. bind looks up the five children by id, casts each, and builds the
 * instance through the private constructor; if any is absent it throws instead. After construction
 * the object only holds these references.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.units.FillTab;

public final class LayoutHorizontalFilterBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FillTab bottomSheetFillTab;

  @NonNull
  public final ConstraintLayout bottomSheetFilterLoadingProgress;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final CoupangProgressBar progressBar;

  private LayoutHorizontalFilterBottomSheetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FillTab bottomSheetFillTab, @NonNull ConstraintLayout bottomSheetFilterLoadingProgress,
      @NonNull View emptyView, @NonNull RecyclerView filterRecyclerView,
      @NonNull CoupangProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomSheetFillTab = bottomSheetFillTab;
    this.bottomSheetFilterLoadingProgress = bottomSheetFilterLoadingProgress;
    this.emptyView = emptyView;
    this.filterRecyclerView = filterRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalFilterBottomSheetContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalFilterBottomSheetContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches, because it would then return the parent and bind would search
    // the parent instead of the new root.
    View root = inflater.inflate(R.layout.layout_horizontal_filter_bottom_sheet_content, parent, false);
    // A true flag with a null parent makes addView run on null and throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalFilterBottomSheetContentBinding bind(@NonNull View rootView) {
    // Looks up each required direct child; "id" holds the one that was missing when the block is left.
    int id;
    // Ids are checked in the order below, and the first absent one ends the search. For example,
    // with bottom_sheet_fill_tab present and bottom_sheet_filter_loading_progress absent, the
    // error names the second id and the last three are never looked up.
    missingId: {
      id = R.id.bottom_sheet_fill_tab;
      FillTab bottomSheetFillTab = (FillTab) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFillTab == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_filter_loading_progress;
      ConstraintLayout bottomSheetFilterLoadingProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFilterLoadingProgress == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_recycler_view;
      RecyclerView filterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = (CoupangProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a wrong
      // root type surfaces as ClassCastException only when no child is missing.
      return new LayoutHorizontalFilterBottomSheetContentBinding((ConstraintLayout) rootView,
          bottomSheetFillTab, bottomSheetFilterLoadingProgress, emptyView, filterRecyclerView,
          progressBar);
    }
    // The message uses the full resource name of the id set by the last assignment before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
