/*
 * Binds a ConstraintLayout row with a title TextView and two ImageViews, one for cancel and one
 * for indent. inflate builds item_filter_group_hierarchy_item and bind finds the three children by
 * id. The layout field is not searched for but is the root itself, so root and layout refer to one
 * view.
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

public final class ItemFilterGroupHierarchyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iconCancel;

  @NonNull
  public final ImageView iconIndent;

  /**
   * Always the same object as root, set from the cast rootView in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textTitle;

  private ItemFilterGroupHierarchyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconCancel, @NonNull ImageView iconIndent,
      @NonNull ConstraintLayout layout, @NonNull TextView textTitle) {
    this.root = rootView;
    this.iconCancel = iconCancel;
    this.iconIndent = iconIndent;
    this.layout = layout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilterGroupHierarchyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params to the root here; addView below attaches it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_group_hierarchy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterGroupHierarchyItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.icon_cancel;
      ImageView iconCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.icon_indent;
      ImageView iconIndent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIndent == null) {
        break missingId;
      }

      // No id lookup, so id keeps R.id.icon_indent until text_title is tried; a root of another
      // type fails on this cast with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemFilterGroupHierarchyItemBinding((ConstraintLayout) rootView, iconCancel,
          iconIndent, layout, textTitle);
    }
    // Reached only through a break; id then names the first of icon_cancel, icon_indent or
    // text_title that was missing, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
