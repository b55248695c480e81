/*
 * Exposes a FrameLayout root through getRoot, which returns the rootView field as held; there are
 * no child view fields.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCountrySelectBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
