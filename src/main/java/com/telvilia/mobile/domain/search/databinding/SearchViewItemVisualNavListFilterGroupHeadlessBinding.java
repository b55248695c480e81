/*
 * Binds a LinearLayout root, exposed again as container, together with a RecyclerView of filters;
 * unlike a named group there is no title text. inflate builds the view from its layout without
 * attaching it, optionally adds it to parent, and then hands it to bind. bind either returns a
 * complete binding or throws.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.search.R;

public final class SearchViewItemVisualNavListFilterGroupHeadlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView filters;

  private SearchViewItemVisualNavListFilterGroupHeadlessBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull RecyclerView filters) {
    this.root = root;
    this.container = container;
    this.filters = filters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchViewItemVisualNavListFilterGroupHeadlessBinding bind(
      @NonNull View rootView) {
    // The cast happens before the lookup, so a wrong root type throws ClassCastException rather
    // than the missing-view error.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      // This is the only required child. Its absence produces a message of the form "Missing
      // required view with ID: package:id/filters".
      id = R.id.filters;
      RecyclerView filters = rootView.findViewById(id);
      if (filters == null) {
        break missingId;
      }

      return new SearchViewItemVisualNavListFilterGroupHeadlessBinding((LinearLayout) rootView,
          container, filters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchViewItemVisualNavListFilterGroupHeadlessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the root's layout params from parent
    // without adding the view. The addView below then adds it at most once.
    View root = inflater.inflate(R.layout.search_view_item_visual_nav_list_filter_group_headless, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
