/*
 * ViewBinding exposing only getRoot, which returns the FrameLayout held in the private rootView
 * field.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSeeMoreFlatV2Binding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
