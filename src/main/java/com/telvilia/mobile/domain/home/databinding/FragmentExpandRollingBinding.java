/*
 * Exposes a FrameLayout as the root of a ViewBinding, and getRoot returns the stored rootView
 * field unchanged.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentExpandRollingBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
