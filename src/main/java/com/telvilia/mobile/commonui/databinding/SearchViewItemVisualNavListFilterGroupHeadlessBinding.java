/*
 * Binds the visual-nav filter group layout that has no title. It holds only a filters list inside
 * a LinearLayout root. inflate() creates the view tree and passes it to bind(), which keeps the
 * root both as getRoot() and as the container field. The single required child is the filters
 * list, and bind() throws if it cannot be found.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class SearchViewItemVisualNavListFilterGroupHeadlessBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the same instance stored in container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView filters;

  private SearchViewItemVisualNavListFilterGroupHeadlessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView filters) {
    this.rootView = rootView;
    this.container = container;
    this.filters = filters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewItemVisualNavListFilterGroupHeadlessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params from it. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_view_item_visual_nav_list_filter_group_headless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewItemVisualNavListFilterGroupHeadlessBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    // With a single lookup, the labeled block still sends the failure to the shared throw, and id
    // is always R.id.filters there.
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      return new SearchViewItemVisualNavListFilterGroupHeadlessBinding((LinearLayout) rootView,
          container, filters);
    }
    // Resolves the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
