/*
 * Keeps a View root only; the class has no inflate or bind method, and getRoot returns the field
 * the private constructor set.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncSdpSellerStoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncSdpSellerStoreBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
