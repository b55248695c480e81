/*
 * Binds item_category_group_grid_with_divider, a LinearLayout block holding a header with a title
 * and a ContainerButton, a RecyclerView grid and a footer. inflate creates the view tree without
 * attaching it, optionally adds it to parent, and always finishes in bind. bind resolves each
 * child by ID and throws if one is absent. The root is exposed twice, once through getRoot() and
 * once as container.
 */
package com.telvilia.mobile.domain.category.databinding;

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

import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ItemCategoryGroupGridWithDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final TextView groupTitleTextView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ContainerButton moreMenuButton;

  private ItemCategoryGroupGridWithDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView grid, @NonNull TextView groupTitleTextView,
      @NonNull LinearLayout headerLayout, @NonNull ContainerButton moreMenuButton) {
    this.rootView = rootView;
    this.container = container;
    this.footerLayout = footerLayout;
    this.grid = grid;
    this.groupTitleTextView = groupTitleTextView;
    this.headerLayout = headerLayout;
    this.moreMenuButton = moreMenuButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryGroupGridWithDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching is handled below
    // according to attachToParent.
    View root = inflater.inflate(R.layout.item_category_group_grid_with_divider, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGroupGridWithDividerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.groupTitleTextView;
      TextView groupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleTextView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.moreMenuButton;
      ContainerButton moreMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuButton == null) {
        break missingId;
      }

      // The container is taken from the root rather than looked up, and this cast runs only after
      // all five children have been found. A root of another type throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemCategoryGroupGridWithDividerBinding((LinearLayout) rootView, container,
          footerLayout, grid, groupTitleTextView, headerLayout, moreMenuButton);
    }
    // id is left at the failing lookup, for example R.id.grid when no RecyclerView with that ID
    // exists, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
