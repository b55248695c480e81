/*
 * Binds a selectable list row laid out in a ConstraintLayout. inflate creates the row from its
 * layout resource and passes it to bind, which finds the checked icon and the name text by ID. The
 * row itself is kept as the root, and the first missing child ends binding with a
 * NullPointerException carrying that child's resource name.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ItemRecyclerSimpleSingleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedIconView;

  @NonNull
  public final TextView nameView;

  private ItemRecyclerSimpleSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedIconView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.checkedIconView = checkedIconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerSimpleSingleSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when attachToParent is true; otherwise
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_recycler_simple_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSimpleSingleSelectBinding bind(@NonNull View rootView) {
    int id;
    // The checked icon is looked up first, so if both children are missing the error names
    // checked_icon_view.
    missingId: {
      id = R.id.checked_icon_view;
      ImageView checkedIconView = ViewBindings.findChildViewById(rootView, id);
      if (checkedIconView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException, after both children were found.
      return new ItemRecyclerSimpleSingleSelectBinding((ConstraintLayout) rootView, checkedIconView,
          nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
