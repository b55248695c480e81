/*
 * View binding holding just a RelativeLayout root, returned unchanged by getRoot, with no child
 * views.
 */
package com.telvilia.mobile.domain.mycoupang.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentFeedbackLoopBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
