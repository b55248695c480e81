/*
 * Implements ViewBinding around a TabLayout root; getRoot, its only method, returns that stored
 * root typed as TabLayout rather than View.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class SdpViewBundleAttributeFilterTabLayoutBinding implements ViewBinding {
  @NonNull
  private TabLayout rootView;

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }
}
