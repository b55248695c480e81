/*
 * Implements ViewBinding for a layout with a LinearLayout root; getRoot returns the held rootView
 * field as is.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdvertisingViewItemAdCtaBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
