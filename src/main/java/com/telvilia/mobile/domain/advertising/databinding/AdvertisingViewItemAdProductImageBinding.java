/*
 * Implements ViewBinding for a layout with a FrameLayout root; getRoot returns the held rootView
 * field as is.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdvertisingViewItemAdProductImageBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
