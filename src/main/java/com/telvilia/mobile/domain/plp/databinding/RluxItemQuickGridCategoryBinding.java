/*
 * Binds a quick category section with a header, a horizontal RecyclerView and a scrollbar under a
 * LinearLayout root. inflate makes the root without attaching it, adds it to the parent when
 * asked, and binds it. bind resolves the header, list and scrollbar in that order and names the
 * first missing one in a NullPointerException. The root is reachable both through getRoot and
 * through the container field.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.scrollcontrol.HorizontalScrollbar;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class RluxItemQuickGridCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final HeaderUnit headerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root, filled from the one cast of rootView in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HorizontalScrollbar scrollbar;

  private RluxItemQuickGridCategoryBinding(@NonNull LinearLayout rootLayout,
      @NonNull HeaderUnit headerView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout container, @NonNull HorizontalScrollbar scrollbar) {
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.scrollbar = scrollbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RluxItemQuickGridCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_view;
      HeaderUnit headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root. The cast throws ClassCastException
      // for a root that is not a LinearLayout, before the scrollbar search.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.scrollbar;
      HorizontalScrollbar scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      return new RluxItemQuickGridCategoryBinding((LinearLayout) rootView, headerView, recyclerView,
          container, scrollbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RluxItemQuickGridCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent from being returned, so bind gets the inflated layout itself.
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.rlux_item_quick_grid_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
