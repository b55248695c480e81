/*
 * Implements ViewBinding with a FrameLayout root, which getRoot returns; this binding looks up no
 * child views.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlpViewRdsTopMessageboxBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
