/*
 * Binds a layout whose root is itself a TextView, so the single textView field and getRoot refer
 * to the same view. No id lookups happen; bind only checks for null and casts.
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

public final class ItemCategoryShortcutBottomSheetMainItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemCategoryShortcutBottomSheetMainItemBinding(@NonNull TextView rootView,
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
  public static ItemCategoryShortcutBottomSheetMainItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_shortcut_bottom_sheet_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryShortcutBottomSheetMainItemBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast without error and be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView; this binding has no
    // missing-id path.
    TextView textView = (TextView) rootView;

    return new ItemCategoryShortcutBottomSheetMainItemBinding((TextView) rootView, textView);
  }
}
