/*
 * Binds the sub-group item layout, a ConstraintLayout holding a child RecyclerView, a constraint
 * Group, an end icon, two Divider views and a title. inflate creates the row without attaching it
 * and hands its root to bind. bind looks up all six children by id in a fixed order. The first
 * null lookup stops construction and throws a NullPointerException whose message carries that
 * view's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ItemCategoryShortcutBottomSheetSubGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childListView;

  /**
   * A ConstraintLayout Group is a helper that is found by id like any child; it draws nothing
   * itself and applies its visibility to the views it references.
   */
  @NonNull
  public final Group dividerGroup;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final Divider expandBottomDivider;

  @NonNull
  public final Divider expandTopDivider;

  @NonNull
  public final TextView title;

  private ItemCategoryShortcutBottomSheetSubGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childListView, @NonNull Group dividerGroup,
      @NonNull ImageView endIcon, @NonNull Divider expandBottomDivider,
      @NonNull Divider expandTopDivider, @NonNull TextView title) {
    this.rootView = rootView;
    this.childListView = childListView;
    this.dividerGroup = dividerGroup;
    this.endIcon = endIcon;
    this.expandBottomDivider = expandBottomDivider;
    this.expandTopDivider = expandTopDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryShortcutBottomSheetSubGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params for the root here; attaching happens
    // in the next step if requested.
    View root = inflater.inflate(R.layout.item_category_shortcut_bottom_sheet_sub_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryShortcutBottomSheetSubGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: child_list_view, divider_group, end_icon, expand_bottom_divider,
    // expand_top_divider, title. If both end_icon and title are absent, the error names end_icon
    // because it is checked first.
    missingId: {
      id = R.id.child_list_view;
      RecyclerView childListView = ViewBindings.findChildViewById(rootView, id);
      if (childListView == null) {
        break missingId;
      }

      id = R.id.divider_group;
      Group dividerGroup = ViewBindings.findChildViewById(rootView, id);
      if (dividerGroup == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.expand_bottom_divider;
      Divider expandBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (expandBottomDivider == null) {
        break missingId;
      }

      id = R.id.expand_top_divider;
      Divider expandTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (expandTopDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCategoryShortcutBottomSheetSubGroupItemBinding((ConstraintLayout) rootView,
          childListView, dividerGroup, endIcon, expandBottomDivider, expandTopDivider, title);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no name in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
