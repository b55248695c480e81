/*
 * Implements ViewBinding over a FrameLayout root; getRoot returns the rootView field unchanged,
 * and nothing here creates or binds views.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopViewItemStyleFilterSelectedTagTextBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
