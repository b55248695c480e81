/*
 * Binds the views of the vertical title-list filter group layout. inflate() builds the view tree
 * and passes its root to bind(). bind() finds the name label, the select-all checkbox and the
 * filters list, then stores them with the root in final fields. The container field is the root
 * view itself, so container and getRoot() return the same ConstraintLayout. Binding either
 * resolves every required child or throws, so a returned binding never holds a null view.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class SearchViewItemVerticalTitleListFilterGroupBinding implements ViewBinding {
  /**
   * Backs getRoot(); this is the same object stored in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterGroupName;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RdsCheckBoxV2 selectAll;

  @NonNull
  public final RecyclerView filters;

  private SearchViewItemVerticalTitleListFilterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterGroupName, @NonNull ConstraintLayout container,
      @NonNull RdsCheckBoxV2 selectAll, @NonNull RecyclerView filters) {
    this.rootView = rootView;
    this.filterGroupName = filterGroupName;
    this.container = container;
    this.selectAll = selectAll;
    this.filters = filters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewItemVerticalTitleListFilterGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps the root detached so it is attached once, on the next line. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.search_view_item_vertical_title_list_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewItemVerticalTitleListFilterGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out to the shared throw below, and id still holds the id that was
    // being searched. For example, if the name label is found but the checkbox is not, id is
    // R.id.filter_select_all when the exception is built.
    missingId: {
      id = R.id.filter_group_name;
      TextView filterGroupName = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupName == null) {
        break missingId;
      }

      // The container is the root itself, not a child lookup. This cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout, and it runs after the name lookup, so a
      // missing name label is reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.filter_select_all;
      RdsCheckBoxV2 selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      return new SearchViewItemVerticalTitleListFilterGroupBinding((ConstraintLayout) rootView,
          filterGroupName, container, selectAll, filters);
    }
    // getResourceName returns the package:id/name form, so the message names the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
