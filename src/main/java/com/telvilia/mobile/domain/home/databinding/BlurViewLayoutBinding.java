/*
 * Exposes a BlurView as the root of a ViewBinding, and getRoot returns the rootView field exactly
 * as it stands.
 */
package com.telvilia.mobile.domain.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.blurview.BlurView;

public final class BlurViewLayoutBinding implements ViewBinding {
  private BlurView rootView;

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }
}
