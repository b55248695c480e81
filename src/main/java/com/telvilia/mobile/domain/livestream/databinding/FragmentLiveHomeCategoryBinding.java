/*
 * Implements ViewBinding for a layout whose root is a SwipeRefreshLayout, returning the view kept
 * in the root field.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentLiveHomeCategoryBinding implements ViewBinding {
  private SwipeRefreshLayout root;

  @NonNull
  @Override
  public SwipeRefreshLayout getRoot() {
    return root;
  }
}
