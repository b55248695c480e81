/*
 * Implements ViewBinding for a FrameLayout root, returning from getRoot whatever the private
 * rootView field holds.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutTransferEntityContainerBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
