/*
 * Wraps a ConstraintLayout root with no required children, so bind only checks the root's type by
 * casting it.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSwipeLiveroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSwipeLiveroomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipeLiveroomBinding bind(@NonNull View rootView) {
    // Any root that is not a ConstraintLayout throws ClassCastException here.
    return new FragmentSwipeLiveroomBinding((ConstraintLayout) rootView);
  }
}
