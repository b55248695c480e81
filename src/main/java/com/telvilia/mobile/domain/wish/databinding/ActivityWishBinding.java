/*
 * Exposes a FrameLayout as the root view of an activity layout through the ViewBinding contract.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityWishBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
