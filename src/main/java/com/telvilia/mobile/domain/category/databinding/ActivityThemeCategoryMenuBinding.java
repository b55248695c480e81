/*
 * View binding whose only member is a RelativeLayout root, which getRoot returns as stored.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityThemeCategoryMenuBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
