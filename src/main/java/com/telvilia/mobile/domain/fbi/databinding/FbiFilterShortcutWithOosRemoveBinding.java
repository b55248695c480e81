/*
 * View binding that exposes only a RelativeLayout root through getRoot, with no child views and no
 * factory methods.
 */
package com.telvilia.mobile.domain.fbi.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FbiFilterShortcutWithOosRemoveBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
