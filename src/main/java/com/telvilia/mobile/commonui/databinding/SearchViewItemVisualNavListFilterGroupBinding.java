/*
 * Binds the visual-nav filter group layout with a LinearLayout root. inflate() creates the view
 * tree and calls bind(). bind() finds the group name label and the filters list and keeps them
 * with the root in final fields. The root also serves as the container field, so container and
 * getRoot() are the same LinearLayout. bind() throws as soon as either required child is missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class SearchViewItemVisualNavListFilterGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the same instance as container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterGroupName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView filters;

  private SearchViewItemVisualNavListFilterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterGroupName, @NonNull LinearLayout container,
      @NonNull RecyclerView filters) {
    this.rootView = rootView;
    this.filterGroupName = filterGroupName;
    this.container = container;
    this.filters = filters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewItemVisualNavListFilterGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the root unattached. Attaching is done
    // only by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_view_item_visual_nav_list_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewItemVisualNavListFilterGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // If the name label is found but the filters list is not, id is R.id.filters at the break, and
    // the throw below names that view.
    missingId: {
      id = R.id.filter_group_name;
      TextView filterGroupName = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupName == null) {
        break missingId;
      }

      // The container is the root itself. The cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      return new SearchViewItemVisualNavListFilterGroupBinding((LinearLayout) rootView,
          filterGroupName, container, filters);
    }
    // The message carries the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
