/*
 * Binds the common_view_item_dropdown layout by keeping only its LinearLayout root, since no child
 * views are exposed.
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

public final class CommonViewItemDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonViewItemDropdownBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but unattached lets it generate layout parameters; when
    // attachToParent is true the root is added after inflation, before bind runs.
    View root = inflater.inflate(R.layout.common_view_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewItemDropdownBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a LinearLayout.
    return new CommonViewItemDropdownBinding((LinearLayout) rootView);
  }
}
