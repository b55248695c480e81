/*
 * Implements ViewBinding around a FrameLayout root; the class has no inflate or bind method, and
 * getRoot returns the rootView field.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TravelListItemTypeBannerLayoutBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
