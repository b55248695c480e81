/*
 * Supplies the FrameLayout held in rootView as the root view of this binding through getRoot.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemGuidedSearchSeeMoreFooterBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
