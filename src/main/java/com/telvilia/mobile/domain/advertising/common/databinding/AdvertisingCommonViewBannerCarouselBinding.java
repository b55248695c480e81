/*
 * Holds only a root View and returns it from getRoot; the class has no factory method, and its
 * private constructor is called nowhere in it.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdvertisingCommonViewBannerCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AdvertisingCommonViewBannerCarouselBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
