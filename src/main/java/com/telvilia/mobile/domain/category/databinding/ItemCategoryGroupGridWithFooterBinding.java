/*
 * Binds item_category_group_grid_with_footer, a LinearLayout block with top and bottom background
 * views, a header with a title and a ContainerButton, a RecyclerView grid and a footer. inflate
 * creates the tree detached, adds it to parent only on request, then calls bind. bind finds seven
 * children by ID and exposes the root as container. Any missing child stops binding with a
 * NullPointerException that names its resource.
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

public final class ItemCategoryGroupGridWithFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomBackgroundView;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot() returns.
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

  @NonNull
  public final View topBackgroundView;

  private ItemCategoryGroupGridWithFooterBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomBackgroundView, @NonNull LinearLayout container,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView grid,
      @NonNull TextView groupTitleTextView, @NonNull LinearLayout headerLayout,
      @NonNull ContainerButton moreMenuButton, @NonNull View topBackgroundView) {
    this.rootView = rootView;
    this.bottomBackgroundView = bottomBackgroundView;
    this.container = container;
    this.footerLayout = footerLayout;
    this.grid = grid;
    this.groupTitleTextView = groupTitleTextView;
    this.headerLayout = headerLayout;
    this.moreMenuButton = moreMenuButton;
    this.topBackgroundView = topBackgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryGroupGridWithFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent to get its layout params, but the inflater never
    // attaches it; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.item_category_group_grid_with_footer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so the two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGroupGridWithFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottomBackgroundView;
      View bottomBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackgroundView == null) {
        break missingId;
      }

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

      // Unlike the other fields, container is cast from the root rather than found by ID. This
      // cast sits between the moreMenuButton and topBackgroundView lookups, so a root that is not
      // a LinearLayout throws ClassCastException before topBackgroundView is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Declared as a plain View, so any view type carrying this ID is accepted. The typed lookups
      // above need a matching class.
      id = R.id.topBackgroundView;
      View topBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      return new ItemCategoryGroupGridWithFooterBinding((LinearLayout) rootView, bottomBackgroundView,
          container, footerLayout, grid, groupTitleTextView, headerLayout, moreMenuButton,
          topBackgroundView);
    }
    // id still holds the failing lookup's ID. If only topBackgroundView is absent, the message
    // names the resource for R.id.topBackgroundView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
