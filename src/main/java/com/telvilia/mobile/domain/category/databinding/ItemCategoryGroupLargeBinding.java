/*
 * Binds item_category_group_large, whose root is a RecyclerView that is also exposed as grid, so
 * both fields hold one view. inflate creates the view, optionally adds it to parent and passes it
 * to bind, which checks and wraps it without child lookups.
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

public final class ItemCategoryGroupLargeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView grid;

  private ItemCategoryGroupLargeBinding(@NonNull RecyclerView rootView,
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
  public static ItemCategoryGroupLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_group_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGroupLargeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The grid is the root. A layout whose root is not a RecyclerView makes this cast throw
    // ClassCastException.
    RecyclerView grid = (RecyclerView) rootView;

    return new ItemCategoryGroupLargeBinding((RecyclerView) rootView, grid);
  }
}
