/*
 * Satisfies ViewBinding with only a root field returned by getRoot; it has no bind or inflate
 * method.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AdvertisingCommonViewBannerCarouselBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
