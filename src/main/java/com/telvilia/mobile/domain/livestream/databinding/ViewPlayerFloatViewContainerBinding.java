/*
 * Types the binding's root as a FrameLayout and returns it as stored from getRoot; no child views
 * are bound.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPlayerFloatViewContainerBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
