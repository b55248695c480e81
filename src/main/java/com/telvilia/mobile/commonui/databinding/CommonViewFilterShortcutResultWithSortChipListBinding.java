/*
 * Binds the sort-chip list layout, whose root is a ConstraintLayout, to three typed children.
 * These are a toggle container, a recycler for the chips, and a gradation view. inflate creates
 * the tree and delegates to bind. bind resolves each child in order and either builds the wrapper
 * or throws, naming the missing id. Instances exist only through these two factories.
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

public final class CommonViewFilterShortcutResultWithSortChipListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutToggleItem;

  @NonNull
  public final RecyclerView recyclerViewSortChip;

  @NonNull
  public final View viewGradation;

  private CommonViewFilterShortcutResultWithSortChipListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutToggleItem, @NonNull RecyclerView recyclerViewSortChip,
      @NonNull View viewGradation) {
    this.rootView = rootView;
    this.layoutToggleItem = layoutToggleItem;
    this.recyclerViewSortChip = recyclerViewSortChip;
    this.viewGradation = viewGradation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFilterShortcutResultWithSortChipListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. Adding happens next, only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.common_view_filter_shortcut_result_with_sort_chip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewFilterShortcutResultWithSortChipListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it on the view that was absent. For
    // example, if only view_gradation is missing, the message names R.id.view_gradation.
    int id;
    missingId: {
      id = R.id.layout_toggle_item;
      LinearLayout layoutToggleItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggleItem == null) {
        break missingId;
      }

      id = R.id.recycler_view_sort_chip;
      RecyclerView recyclerViewSortChip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSortChip == null) {
        break missingId;
      }

      id = R.id.view_gradation;
      View viewGradation = ViewBindings.findChildViewById(rootView, id);
      if (viewGradation == null) {
        break missingId;
      }

      // All three children are non-null here. The cast still throws if the root is not a
      // ConstraintLayout.
      return new CommonViewFilterShortcutResultWithSortChipListBinding((ConstraintLayout) rootView,
          layoutToggleItem, recyclerViewSortChip, viewGradation);
    }
    // The numeric id is turned into its full resource name, so the failure message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
