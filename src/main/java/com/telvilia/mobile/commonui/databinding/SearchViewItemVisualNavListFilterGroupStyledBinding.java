/*
 * Binds the styled visual-nav filter group layout, which shows a start image instead of a name
 * label. inflate() builds the views and hands the root to bind(). bind() looks up the start image
 * and then the filters list, and stores both with the root in final fields. The container field is
 * the root LinearLayout itself, so it equals getRoot(). A missing child makes bind() throw rather
 * than return a binding with a null view.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class SearchViewItemVisualNavListFilterGroupStyledBinding implements ViewBinding {
  /**
   * Backs getRoot(); the same instance stored in container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only header view this layout binds; it has no name label.
   */
  @NonNull
  public final ImageView filterGroupStartImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView filters;

  private SearchViewItemVisualNavListFilterGroupStyledBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterGroupStartImage, @NonNull LinearLayout container,
      @NonNull RecyclerView filters) {
    this.rootView = rootView;
    this.filterGroupStartImage = filterGroupStartImage;
    this.container = container;
    this.filters = filters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewItemVisualNavListFilterGroupStyledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params for the root. Attaching happens through
    // addView, so a null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.search_view_item_visual_nav_list_filter_group_styled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewItemVisualNavListFilterGroupStyledBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // If the start image is found but the filters list is not, id holds R.id.filters when the
    // block is left, and that view is named in the exception.
    missingId: {
      id = R.id.filter_group_start_image;
      ImageView filterGroupStartImage = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupStartImage == null) {
        break missingId;
      }

      // The root is reused as the container. The cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      return new SearchViewItemVisualNavListFilterGroupStyledBinding((LinearLayout) rootView,
          filterGroupStartImage, container, filters);
    }
    // getResourceName turns the failed id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
