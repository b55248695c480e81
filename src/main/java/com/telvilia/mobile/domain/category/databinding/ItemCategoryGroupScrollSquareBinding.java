/*
 * Binds item_category_group_scroll_square, a layout made only of a RecyclerView root, which is
 * returned both from getRoot() and as grid. inflate builds the view detached, attaches it only
 * when asked, and ends in bind, which rejects a null root and wraps it.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.category.R;

public final class ItemCategoryGroupScrollSquareBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView grid;

  private ItemCategoryGroupScrollSquareBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView grid) {
    this.rootView = rootView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryGroupScrollSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_group_scroll_square, parent, false);
    // Reached only when attachToParent is true, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGroupScrollSquareBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by ID because the root itself is the grid; any other root type fails this
    // cast.
    RecyclerView grid = (RecyclerView) rootView;

    return new ItemCategoryGroupScrollSquareBinding((RecyclerView) rootView, grid);
  }
}
