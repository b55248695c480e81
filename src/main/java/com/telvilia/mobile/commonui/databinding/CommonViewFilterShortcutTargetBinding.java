/*
 * Gives typed access to the FrameLayout root of the common_view_filter_shortcut_target layout,
 * which has no bound children, so inflating and binding cannot fail over a missing view.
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

public final class CommonViewFilterShortcutTargetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CommonViewFilterShortcutTargetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewFilterShortcutTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewFilterShortcutTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; a true attachToParent then
    // needs that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.common_view_filter_shortcut_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewFilterShortcutTargetBinding bind(@NonNull View rootView) {
    // Only casts; any root other than a FrameLayout throws ClassCastException.
    return new CommonViewFilterShortcutTargetBinding((FrameLayout) rootView);
  }
}
