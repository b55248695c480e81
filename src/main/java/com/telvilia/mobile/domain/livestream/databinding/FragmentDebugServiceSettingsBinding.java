/*
 * Holds a NestedScrollView root and no child views, so binding can only fail on the root's type.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDebugServiceSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentDebugServiceSettingsBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugServiceSettingsBinding bind(@NonNull View rootView) {
    // Casting is the whole bind step: a root that is not a NestedScrollView throws
    // ClassCastException.
    return new FragmentDebugServiceSettingsBinding((NestedScrollView) rootView);
  }
}
