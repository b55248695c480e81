/*
 * Holds the HorizontalScrollView root of the common_view_item_store_shortcut layout and exposes no
 * children, so callers reach the scroll view itself through getRoot.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

public final class CommonViewItemStoreShortcutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  private CommonViewItemStoreShortcutBinding(@NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewItemStoreShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where and with what layout parameters the
    // scroll view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewItemStoreShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps attachment under the caller's control via attachToParent, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_view_item_store_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewItemStoreShortcutBinding bind(@NonNull View rootView) {
    // ClassCastException if the root is not a HorizontalScrollView.
    return new CommonViewItemStoreShortcutBinding((HorizontalScrollView) rootView);
  }
}
