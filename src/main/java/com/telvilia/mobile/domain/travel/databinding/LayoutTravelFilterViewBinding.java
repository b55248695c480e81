/*
 * Binds the layout layout_travel_filter_view, rooted in a FrameLayout, to a Button, an
 * ExpandableListView and two LinearLayouts. inflate builds the tree and passes it to bind. bind
 * finds each child by id and throws on the first missing one, so an instance never holds a null
 * field.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class LayoutTravelFilterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id button_clear, not under a name matching the field.
   */
  @NonNull
  public final Button clearButton;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * filterLayout and loadingLayout are both LinearLayouts, told apart only by their ids
   * filter_layout and loading_layout.
   */
  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  private LayoutTravelFilterViewBinding(@NonNull FrameLayout rootView, @NonNull Button clearButton,
      @NonNull ExpandableListView expandableListView, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.expandableListView = expandableListView;
    this.filterLayout = filterLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout parameters; the root is added afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_travel_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelFilterViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // If expandable_list_view and loading_layout are both absent, lookups stop at
    // expandable_list_view, the second, and the message names it.
    missingId: {
      id = R.id.button_clear;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Needs a FrameLayout root; another root type throws ClassCastException here after all four
      // children were found.
      return new LayoutTravelFilterViewBinding((FrameLayout) rootView, clearButton,
          expandableListView, filterLayout, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
