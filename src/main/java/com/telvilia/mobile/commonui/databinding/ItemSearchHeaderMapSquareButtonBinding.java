/*
 * Exposes just the LinearLayout root of the item_search_header_map_square_button layout, with no
 * bound children.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

public final class ItemSearchHeaderMapSquareButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSearchHeaderMapSquareButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHeaderMapSquareButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHeaderMapSquareButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means a given parent only provides layout parameters;
    // addView then attaches when attachToParent is true, requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_search_header_map_square_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHeaderMapSquareButtonBinding bind(@NonNull View rootView) {
    // Stores the root after a cast that throws ClassCastException for views that are not a
    // LinearLayout.
    return new ItemSearchHeaderMapSquareButtonBinding((LinearLayout) rootView);
  }
}
