/*
 * Exposes a plain View as a view binding's root; getRoot returns whatever the rootView field
 * holds.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class KeepAddingBannerViewBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
