/*
 * Exposes a FrameLayout as the binding root; getRoot returns the rootView field as it stands.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewStreamSubscriptionBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
