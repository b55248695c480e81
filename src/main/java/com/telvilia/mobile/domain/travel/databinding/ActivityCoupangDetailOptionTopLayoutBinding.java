/*
 * View binding exposing a FrameLayout root; getRoot returns whatever the rootView field currently
 * holds.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCoupangDetailOptionTopLayoutBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
