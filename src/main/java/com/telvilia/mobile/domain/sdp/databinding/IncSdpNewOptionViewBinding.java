/*
 * Keeps a FrameLayout root and exposes it through getRoot; the only way to set the root is the
 * private constructor, which no method here calls.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncSdpNewOptionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncSdpNewOptionViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
