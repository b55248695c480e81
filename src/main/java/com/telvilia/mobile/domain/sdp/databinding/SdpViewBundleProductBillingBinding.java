/*
 * Implements ViewBinding around a NestedScrollView root; getRoot, its only method, returns that
 * stored root typed as NestedScrollView rather than View.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class SdpViewBundleProductBillingBinding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
