/*
 * Holds a LinearLayout root with no bound children; getRoot narrows the return type to
 * LinearLayout, and only the private constructor sets the field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncSdpPriceInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncSdpPriceInfoViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
