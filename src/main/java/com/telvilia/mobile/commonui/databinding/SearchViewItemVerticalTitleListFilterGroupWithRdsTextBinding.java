/*
 * Binds the filter group layout that has a titled header without an image. inflate() creates the
 * views and passes the root to bind(). bind() resolves the group name label, the title container
 * and the filters list, and wraps them with the root in final fields. The container field is the
 * root ConstraintLayout itself, so it and getRoot() return the same view. A missing required child
 * makes bind() throw instead of returning a partly filled binding.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class SearchViewItemVerticalTitleListFilterGroupWithRdsTextBinding implements ViewBinding {
  /**
   * Same object as container; exposed through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterGroupName;

  /**
   * Looked up by id, while container is simply the root.
   */
  @NonNull
  public final LinearLayout filterGroupTitleContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView filters;

  private SearchViewItemVerticalTitleListFilterGroupWithRdsTextBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView filterGroupName,
      @NonNull LinearLayout filterGroupTitleContainer, @NonNull ConstraintLayout container,
      @NonNull RecyclerView filters) {
    this.rootView = rootView;
    this.filterGroupName = filterGroupName;
    this.filterGroupTitleContainer = filterGroupTitleContainer;
    this.container = container;
    this.filters = filters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewItemVerticalTitleListFilterGroupWithRdsTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while the parent still supplies layout
    // params. Attachment happens only through addView, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_view_item_vertical_title_list_filter_group_with_rds_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewItemVerticalTitleListFilterGroupWithRdsTextBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The block exits early on the first null lookup, and id then names that view. For example, a
    // layout with the name label but no title container breaks here with id set to
    // R.id.filter_group_title_container.
    missingId: {
      id = R.id.filter_group_name;
      TextView filterGroupName = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupName == null) {
        break missingId;
      }

      id = R.id.filter_group_title_container;
      LinearLayout filterGroupTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupTitleContainer == null) {
        break missingId;
      }

      // The root is reused as the container. The cast throws ClassCastException if the layout root
      // has another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      return new SearchViewItemVerticalTitleListFilterGroupWithRdsTextBinding(
          (ConstraintLayout) rootView, filterGroupName, filterGroupTitleContainer, container,
          filters);
    }
    // The full resource name in the message identifies which required id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
