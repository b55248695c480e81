/*
 * Exposes the FrameLayout held in rootView as the root view of a push device opt-in guide through
 * the ViewBinding contract.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PushDeviceOptInGuideBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
