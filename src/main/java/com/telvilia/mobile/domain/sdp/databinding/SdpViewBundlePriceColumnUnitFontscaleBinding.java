/*
 * Implements ViewBinding with a LinearLayout root; getRoot, its only method, returns that stored
 * root with its concrete type.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SdpViewBundlePriceColumnUnitFontscaleBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
