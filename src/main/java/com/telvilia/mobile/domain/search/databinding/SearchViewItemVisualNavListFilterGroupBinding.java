/*
 * Binds a LinearLayout item that holds a group-name TextView and a RecyclerView of filters. The
 * binding comes either from an existing view through bind or from inflate, which inflates the
 * layout and then delegates to bind. Lookups run in field order and stop at the first absent
 * child, so any binding that is returned has every field set.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.search.R;

public final class SearchViewItemVisualNavListFilterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView filterGroupName;

  /**
   * An alias of the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView filters;

  private SearchViewItemVisualNavListFilterGroupBinding(@NonNull LinearLayout root,
      @NonNull TextView filterGroupName, @NonNull LinearLayout container,
      @NonNull RecyclerView filters) {
    this.root = root;
    this.filterGroupName = filterGroupName;
    this.container = container;
    this.filters = filters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchViewItemVisualNavListFilterGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root cast, so a missing name throws NullPointerException even
      // when the root is not a LinearLayout. If the name is found, a wrong root type throws
      // ClassCastException instead.
      id = R.id.filter_group_name;
      TextView filterGroupName = rootView.findViewById(id);
      if (filterGroupName == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.filters;
      RecyclerView filters = rootView.findViewById(id);
      if (filters == null) {
        break missingId;
      }

      return new SearchViewItemVisualNavListFilterGroupBinding((LinearLayout) rootView,
          filterGroupName, container, filters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchViewItemVisualNavListFilterGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build the root's layout params.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.search_view_item_visual_nav_list_filter_group, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks either required ID fails here with a NullPointerException naming that
    // ID.
    return bind(root);
  }
}
