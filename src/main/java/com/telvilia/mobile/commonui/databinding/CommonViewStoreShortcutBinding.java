/*
 * Holds the FrameLayout root of the common_view_store_shortcut layout as its single field, reached
 * through getRoot.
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

public final class CommonViewStoreShortcutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CommonViewStoreShortcutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewStoreShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the returned root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewStoreShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView below is the only place the root joins the parent,
    // and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.common_view_store_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewStoreShortcutBinding bind(@NonNull View rootView) {
    // Casts without any child lookup; a root that is not a FrameLayout throws ClassCastException.
    return new CommonViewStoreShortcutBinding((FrameLayout) rootView);
  }
}
