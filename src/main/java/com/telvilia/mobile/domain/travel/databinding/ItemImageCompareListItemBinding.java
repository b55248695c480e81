/*
 * Exposes a FrameLayout as the root view through the ViewBinding getRoot method.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemImageCompareListItemBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
