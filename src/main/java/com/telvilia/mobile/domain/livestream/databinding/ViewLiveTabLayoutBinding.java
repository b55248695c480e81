/*
 * Wraps a layout whose root view is itself a TabLayout and returns it, typed, through getRoot.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class ViewLiveTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  private ViewLiveTabLayoutBinding(@NonNull TabLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveTabLayoutBinding bind(@NonNull View rootView) {
    // A null argument is rejected with the message "rootView". A non-null view that is not a
    // TabLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check; no child views are looked up.
    return new ViewLiveTabLayoutBinding((TabLayout) rootView);
  }
}
