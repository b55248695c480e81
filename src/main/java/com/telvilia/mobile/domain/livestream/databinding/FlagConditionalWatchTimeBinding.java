/*
 * Wraps a NestedScrollView root that has no child views to look up, so bind never reports a
 * missing ID.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FlagConditionalWatchTimeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FlagConditionalWatchTimeBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagConditionalWatchTimeBinding bind(@NonNull View rootView) {
    // The only check is this cast, which throws ClassCastException for any other root type.
    return new FlagConditionalWatchTimeBinding((NestedScrollView) rootView);
  }
}
