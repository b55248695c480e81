/*
 * Binds a ConstraintLayout block made of a title row, a divider and two RecyclerViews. inflate
 * builds item_filter_group_hierarchy and bind resolves the children by id. contentLayout is not
 * looked up at all but taken from the root itself, so getRoot and contentLayout return the same
 * object.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ItemFilterGroupHierarchyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  /**
   * Same reference as root; bind assigns the cast rootView here, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerViewSelected;

  @NonNull
  public final RecyclerView recyclerViewSubCategory;

  private ItemFilterGroupHierarchyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView recyclerViewSelected,
      @NonNull RecyclerView recyclerViewSubCategory) {
    this.root = rootView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.layoutTitle = layoutTitle;
    this.recyclerViewSelected = recyclerViewSelected;
    this.recyclerViewSubCategory = recyclerViewSubCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilterGroupHierarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand makes the item root, not parent, the
    // view handed to bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_group_hierarchy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterGroupHierarchyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged; if the root is another type, this cast
      // fails with ClassCastException instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_selected;
      RecyclerView recyclerViewSelected = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelected == null) {
        break missingId;
      }

      // Lookups stop at the first missing view: e.g. without recycler_view_selected,
      // recycler_view_sub_category is never searched and the error names recycler_view_selected.
      id = R.id.recycler_view_sub_category;
      RecyclerView recyclerViewSubCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubCategory == null) {
        break missingId;
      }

      return new ItemFilterGroupHierarchyBinding((ConstraintLayout) rootView, divider, contentLayout,
          layoutTitle, recyclerViewSelected, recyclerViewSubCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
