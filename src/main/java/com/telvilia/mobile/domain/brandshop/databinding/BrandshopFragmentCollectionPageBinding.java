/*
 * Implements ViewBinding over a FrameLayout root; getRoot returns the rootView field as held, with
 * no inflate or bind factory.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopFragmentCollectionPageBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
