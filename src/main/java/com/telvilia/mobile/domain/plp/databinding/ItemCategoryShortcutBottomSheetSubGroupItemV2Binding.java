/*
 * Binds a ConstraintLayout row that holds a RecyclerView, an end ImageView and a title TextView,
 * and exposes those views as final fields. inflate builds the tree from
 * item_category_shortcut_bottom_sheet_sub_group_item_v2 and passes the root to bind. bind finds
 * each child by id, then either returns the binding or throws, naming the first id it could not
 * find.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;

public final class ItemCategoryShortcutBottomSheetSubGroupItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childListView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView title;

  private ItemCategoryShortcutBottomSheetSubGroupItemV2Binding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView childListView,
      @NonNull ImageView endIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.childListView = childListView;
    this.endIcon = endIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryShortcutBottomSheetSubGroupItemV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without attaching the view. Attachment is left to the flag below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_shortcut_bottom_sheet_sub_group_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryShortcutBottomSheetSubGroupItemV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. A failed lookup breaks out with id still holding
    // that view's id, and the code after the block turns it into a resource name for the message.
    missingId: {
      id = R.id.child_list_view;
      RecyclerView childListView = ViewBindings.findChildViewById(rootView, id);
      if (childListView == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; a root of any other type fails
      // here with ClassCastException.
      return new ItemCategoryShortcutBottomSheetSubGroupItemV2Binding((ConstraintLayout) rootView,
          childListView, endIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
