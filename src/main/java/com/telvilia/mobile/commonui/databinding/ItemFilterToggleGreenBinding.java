/*
 * Wraps the FrameLayout root of the item_filter_toggle_green layout; no child views are bound.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

public final class ItemFilterToggleGreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemFilterToggleGreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterToggleGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterToggleGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done with addView only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_toggle_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterToggleGreenBinding bind(@NonNull View rootView) {
    // bind runs for both inflate paths and only casts; a root that is not a FrameLayout throws
    // ClassCastException.
    return new ItemFilterToggleGreenBinding((FrameLayout) rootView);
  }
}
