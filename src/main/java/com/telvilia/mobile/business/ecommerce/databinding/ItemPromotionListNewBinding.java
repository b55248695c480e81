/*
 * Holds a FrameLayout as the root of a view binding and returns it from getRoot.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class ItemPromotionListNewBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
