/*
 * Binds a horizontal shortcut section: a header, a RecyclerView and a horizontal scrollbar, all
 * under a LinearLayout root. inflate creates the root detached, attaches it only on request, and
 * passes it to bind. bind resolves the three children in order and reports the first missing one
 * by resource name. The root is exposed twice, through getRoot and through the container field.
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

public final class QuickCategoryGridShortcutViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderUnit headerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same LinearLayout object as the root, since bind fills both from one cast of
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HorizontalScrollbar scrollbar;

  private QuickCategoryGridShortcutViewBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderUnit headerView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout container, @NonNull HorizontalScrollbar scrollbar) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.scrollbar = scrollbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickCategoryGridShortcutViewBinding bind(@NonNull View rootView) {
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

      // The container needs no lookup because it is the root. The cast throws ClassCastException
      // if the bound view is not a LinearLayout, before the scrollbar is even searched for.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.scrollbar;
      HorizontalScrollbar scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      return new QuickCategoryGridShortcutViewBinding((LinearLayout) rootView, headerView,
          recyclerView, container, scrollbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuickCategoryGridShortcutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated layout rather than the parent.
    // attachToParent then decides whether it is added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_category_grid_shortcut_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
