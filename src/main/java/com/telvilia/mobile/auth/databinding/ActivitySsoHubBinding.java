/*
 * Binding that holds only a FrameLayout root and returns it from getRoot.
 */
package com.telvilia.mobile.auth.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivitySsoHubBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
