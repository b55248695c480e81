/*
 * Wraps a layout that is a single TextView, exposing it both as the root and as textView. bind
 * does no id lookup, only a null check and a cast, so no child can be reported missing.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.plp.R;

public final class ItemCategoryShortcutBottomSheetSubChildItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemCategoryShortcutBottomSheetSubChildItemBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryShortcutBottomSheetSubChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_shortcut_bottom_sheet_sub_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryShortcutBottomSheetSubChildItemBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" rather than building a binding whose two fields are both
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    // The root is cast twice to the same TextView, so rootView and textView stay identical for the
    // binding's whole life.
    return new ItemCategoryShortcutBottomSheetSubChildItemBinding((TextView) rootView, textView);
  }
}
