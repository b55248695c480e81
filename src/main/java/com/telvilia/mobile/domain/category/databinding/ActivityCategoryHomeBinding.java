/*
 * View binding whose only member is a LinearLayout root, which getRoot returns unchanged.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCategoryHomeBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
