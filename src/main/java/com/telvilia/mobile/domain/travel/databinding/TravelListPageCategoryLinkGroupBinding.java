/*
 * Binds the category link group layout. inflate builds the view tree from the layout resource and
 * passes it to bind. bind requires one child, a GridLayout found by id, and also exposes the root
 * as container. A missing grid makes bind throw NullPointerException naming the id.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelListPageCategoryLinkGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GridLayout categoryLinkGroupGridLayout;

  /**
   * This is the same LinearLayout object as root, exposed under a second field name.
   */
  @NonNull
  public final LinearLayout container;

  private TravelListPageCategoryLinkGroupBinding(@NonNull LinearLayout root,
      @NonNull GridLayout categoryLinkGroupGridLayout, @NonNull LinearLayout container) {
    this.root = root;
    this.categoryLinkGroupGridLayout = categoryLinkGroupGridLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TravelListPageCategoryLinkGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params from the parent but leaves the
    // view detached until the next step.
    View root = inflater.inflate(R.layout.travel_list_page_category_link_group, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPageCategoryLinkGroupBinding bind(@NonNull View rootView) {
    int id = R.id.category_link_group_grid_layout;
    GridLayout categoryLinkGroupGridLayout = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup, the error is raised inline; the message ends with the full resource
    // name of category_link_group_grid_layout.
    if (categoryLinkGroupGridLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast rather than looked up; a root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new TravelListPageCategoryLinkGroupBinding((LinearLayout) rootView,
        categoryLinkGroupGridLayout, container);
  }
}
