/*
 * View binding that exposes only a CoordinatorLayout root through getRoot, with no child views or
 * factory methods.
 */
package com.telvilia.mobile.domain.fbi.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFbiListNewBinding implements ViewBinding {
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
